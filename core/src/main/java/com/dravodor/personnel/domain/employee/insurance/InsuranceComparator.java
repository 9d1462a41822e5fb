package com.dravodor.personnel.domain.employee.insurance;

import java.util.Comparator;

public class InsuranceComparator implements Comparator<Insurance> {

	/** Orders the periods by effective begin, then by valid begin. */
	@Override
	public int compare(Insurance o1, Insurance o2) {
		int result = o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
		// Ties on effective begin fall back to valid begin; equal on both gives zero.
		return result != 0 ? result : o1.getValidFrom().compareTo(o2.getValidFrom());
	}
}
