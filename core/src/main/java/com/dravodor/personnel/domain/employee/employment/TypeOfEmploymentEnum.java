package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfEmploymentEnum {
	TOE_ELENA_BESCHAEFTUNG;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 maps to a constant; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfEmploymentEnum from_int(int value) {
		return values()[value];
	}
}
