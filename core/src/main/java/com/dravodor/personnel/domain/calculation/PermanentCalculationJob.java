package com.dravodor.personnel.domain.calculation;

public class PermanentCalculationJob {
}
