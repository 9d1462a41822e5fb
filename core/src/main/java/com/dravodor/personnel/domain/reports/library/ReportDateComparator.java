package com.dravodor.personnel.domain.reports.library;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders dates, ascending or descending; null dates come last in either order.
 */
public class ReportDateComparator implements Comparator<Date> {

	private final boolean mAscending;

	/** Ascending order. */
	public ReportDateComparator() {
		this(true);
	}

	/** @param ascending true for the earliest date first, false for the latest first */
	public ReportDateComparator(boolean ascending) {
		mAscending = ascending;
	}

	@Override
	public int compare(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			// Two nulls compare equal, and a null date sorts after any date. The null check runs
			// before the direction switch, so nulls stay last even when descending.
			return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
		}
		// Descending swaps the arguments instead of negating the result.
		return mAscending ? date1.compareTo(date2) : date2.compareTo(date1);
	}
}
