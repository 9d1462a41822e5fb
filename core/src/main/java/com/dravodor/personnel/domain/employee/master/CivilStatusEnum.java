package com.dravodor.personnel.domain.employee.master;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CivilStatusEnum {
	// the wage account prints 0 as "ledig" and any other number as "verheiratet"
	CSE_LEDIG,
	/**
	 * The number is the position, so reordering or inserting constants changes every stored
	 * number.
	 */
	CSE_VERHEIRATET;

	public int value() {
		return ordinal();
	}

	public static CivilStatusEnum from_int(int value) {
		// A number other than 0 or 1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
