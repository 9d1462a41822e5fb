package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfTimeOffEnum {
	TOTOE_KALENDERTAGE,
	TOTOE_ARBEITSTAGE,
	TOTOE_ARBEITSSTUNDEN;

	public int value() {
		return ordinal();
	}

	/**
	 * Valid values are 0 to 2; others throw ArrayIndexOutOfBoundsException rather than returning
	 * null.
	 */
	public static TypeOfTimeOffEnum from_int(int value) {
		return values()[value];
	}
}
