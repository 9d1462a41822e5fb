package com.dravodor.personnel.domain.reports.wagetaxperemployee;

public class WageTaxPerEmployeeReportSortComparator {
	public WageTaxPerEmployeeReportSortComparator() {
	}

	public WageTaxPerEmployeeReportSortComparator(int[] ints) {
	}
}
