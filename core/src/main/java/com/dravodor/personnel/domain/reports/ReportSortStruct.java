package com.dravodor.personnel.domain.reports;

/**
 * IDL struct: one sort level of a report; key sorts by the key instead of the description,
 * newPage starts a new page when the value changes.
 */
public class ReportSortStruct {
	public SortCriteriaEnum criteria;
	public boolean key;
	public boolean newPage;

	/**
	 * Leaves criteria null and both flags false until set.
	 */
	public ReportSortStruct() {
	}

	public ReportSortStruct(SortCriteriaEnum criteria, boolean key, boolean newPage) {
		this.criteria = criteria;
		this.key = key;
		this.newPage = newPage;
	}
}
