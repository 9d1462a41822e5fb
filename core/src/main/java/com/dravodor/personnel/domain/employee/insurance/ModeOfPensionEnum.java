package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfPensionEnum {
	MOPE_KEINE,
	MOPE_BERUFSSTAENDISCHE_VERSORGUNG;

	public int value() {
		return ordinal();
	}

	public static ModeOfPensionEnum from_int(int value) {
		return values()[value];
	}
}
