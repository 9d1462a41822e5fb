package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfPensionEnum {
	// the formulas and libraries read 1, 2 and 3 as pension kinds (marbVersorgungsart, e.g.
	// ErmittlungRVEntgeltLfdFormula); which of them is the professional scheme and the names of the
	// other two are not given
	MOPE_KEINE,
	MOPE_BERUFSSTAENDISCHE_VERSORGUNG,
	MOPE_2,
	MOPE_3;

	public int value() {
		return ordinal();
	}

	public static ModeOfPensionEnum from_int(int value) {
		// Valid for 0..3 only; the calculation's readings of 1, 2 and 3 depend on this constant
		// order staying fixed.
		return values()[value];
	}
}
