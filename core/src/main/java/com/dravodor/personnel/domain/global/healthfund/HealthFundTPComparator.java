package com.dravodor.personnel.domain.global.healthfund;

public class HealthFundTPComparator {
}
