package com.dravodor.personnel.domain.employee.carriedforward.entry;

import java.util.Comparator;

/**
 * Entries without an employment begin sort first. Two such entries compare equal, as do two equal
 * dates.
 */
public class EECarriedForwardOfEntryComparator implements Comparator<EECarriedForwardOfEntry> {

	/** Orders the carried-forward entries by the begin of the employment they belong to. */
	@Override
	public int compare(EECarriedForwardOfEntry o1, EECarriedForwardOfEntry o2) {
		java.util.Date d1 = o1.getEmploymentFrom();
		java.util.Date d2 = o2.getEmploymentFrom();
		if (d1 == null || d2 == null) {
			return d1 == d2 ? 0 : (d1 == null ? -1 : 1);
		}
		return d1.compareTo(d2);
	}
}
