package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FontEnum {
	/** normal font (0) */
	UNDEFINED,
	/** bold */
	FE_fett;

	/**
	 * Code 1 is the highest; from_int throws for any other number.
	 */
	public int value() {
		return ordinal();
	}

	public static FontEnum from_int(int value) {
		return values()[value];
	}
}
