package com.dravodor.personnel.domain.employee.analysiscode;

import java.util.Comparator;

public class EEAnalysisCodeComparator implements Comparator<EEAnalysisCode> {

	/** Orders the periods by effective begin, then by valid begin. */
	@Override
	public int compare(EEAnalysisCode o1, EEAnalysisCode o2) {
		// No effective or valid begin may be null. This order differs from queryByEmployee, which
		// sorts by valid begin first.
		int result = o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
		return result != 0 ? result : o1.getValidFrom().compareTo(o2.getValidFrom());
	}
}
