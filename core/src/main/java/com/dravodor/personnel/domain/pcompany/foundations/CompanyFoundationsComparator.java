package com.dravodor.personnel.domain.pcompany.foundations;

public class CompanyFoundationsComparator {
}
