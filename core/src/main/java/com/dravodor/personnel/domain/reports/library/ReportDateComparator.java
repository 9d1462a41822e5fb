package com.dravodor.personnel.domain.reports.library;

public class ReportDateComparator {
	public ReportDateComparator() {
	}

	public ReportDateComparator(boolean bValue) {
	}
}
