package com.dravodor.personnel.domain.pcompany.settings;

public class CompanySettingsComparator {
}
