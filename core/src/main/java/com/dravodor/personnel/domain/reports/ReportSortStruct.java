package com.dravodor.personnel.domain.reports;

public class ReportSortStruct {
	public boolean criteria;
	public boolean key;

	public ReportSortStruct() {
	}

	public ReportSortStruct(SortCriteriaEnum sortCriteriaEnum, boolean bValue, boolean bValue2) {
	}
}
