/*
 * Two modes whose int codes are their ordinals, 0 and 1. Reordering the constants changes every
 * code.
 */
package com.dravodor.personnel.domain.reports.wagetax;

public enum RetroActiveTreatmentEnum {
	RAT_Verrechnung,
	RAT_Berichtigung;

	public int value() {
		return ordinal();
	}

	/**
	 * Codes outside 0 to 1 throw ArrayIndexOutOfBoundsException.
	 */
	public static RetroActiveTreatmentEnum from_int(int value) {
		return values()[value];
	}
}
