package com.dravodor.personnel.domain.average.valuetypeofaverage;

/**
 * How the results of a value type enter the days of an average: not at all, added or
 * subtracted. {@link #value()} is the stored number, {@link #from_int(int)} the reverse.
 */
public enum UseForDaysEnum {
	NICHT_BERUECKSICHTIGEN,
	ADDIEREN,
	SUBTRAHIEREN;

	public int value() {
		return ordinal();
	}

	public static UseForDaysEnum from_int(int value) {
		// Stored numbers are ordinals 0 to 2; any other number throws
		// ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
