package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AverageHandlingEnum {
	UNDEFINED;

	/**
	 * Only code 0 is valid; from_int throws ArrayIndexOutOfBoundsException for any other number.
	 */
	public int value() {
		return ordinal();
	}

	public static AverageHandlingEnum from_int(int value) {
		return values()[value];
	}
}
