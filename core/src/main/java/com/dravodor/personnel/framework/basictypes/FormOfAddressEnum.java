package com.dravodor.personnel.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FormOfAddressEnum {
	/**
	 * The ordinal is the stored number, so reordering or inserting constants changes the meaning
	 * of stored values.
	 */
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static FormOfAddressEnum from_int(int value) {
		// Only numbers 0 to values().length - 1 are accepted. Others throw
		// ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
