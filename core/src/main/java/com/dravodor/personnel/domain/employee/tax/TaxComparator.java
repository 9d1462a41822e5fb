package com.dravodor.personnel.domain.employee.tax;

import java.util.Comparator;

public class TaxComparator implements Comparator<Tax> {

	/** Orders the periods by effective begin, then by valid begin. */
	@Override
	public int compare(Tax o1, Tax o2) {
		// Both begins must be non-null, because a null date throws NullPointerException.
		int result = o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
		return result != 0 ? result : o1.getValidFrom().compareTo(o2.getValidFrom());
	}
}
