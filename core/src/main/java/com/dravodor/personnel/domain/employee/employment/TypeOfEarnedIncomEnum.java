package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfEarnedIncomEnum {
	TOEIE_MONATSLOHN,
	TOEIE_AKKORDLOHN;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 and 1 are valid; other values throw ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfEarnedIncomEnum from_int(int value) {
		return values()[value];
	}
}
