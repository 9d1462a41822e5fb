package com.dravodor.personnel.domain.pcompany.disability;

public class CompanyDisabilityTPComparator {
}
