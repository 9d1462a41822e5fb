package com.dravodor.personnel.domain.employee.piecework;

import java.util.Comparator;

public class EEPieceWorkTPComparator implements Comparator<EEPieceWorkTP> {

	/** Orders the periods by effective begin, then by valid begin. */
	@Override
	public int compare(EEPieceWorkTP o1, EEPieceWorkTP o2) {
		// Both begin dates must be non-null, or compareTo throws NullPointerException; valid
		// begins only break ties.
		int result = o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
		return result != 0 ? result : o1.getValidFrom().compareTo(o2.getValidFrom());
	}
}
