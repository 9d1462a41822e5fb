package com.dravodor.personnel.domain.employee.employment;

import java.util.Comparator;

public class EmploymentComparator implements Comparator<Employment> {

	/** Orders the periods by effective begin, then by valid begin. */
	@Override
	public int compare(Employment o1, Employment o2) {
		// A null effective or valid begin on the first period throws here.
		int result = o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
		return result != 0 ? result : o1.getValidFrom().compareTo(o2.getValidFrom());
	}
}
