package com.dravodor.personnel.domain.companyplant;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfContactEnum {
	TOCE_A1,
	TOCE_RVBEA,
	TOCE_DSBD,
	TOCE_DSAK;

	/**
	 * The number is the position of the constant, so TOCE_A1 is 0 and TOCE_DSAK is 3.
	 */
	public int value() {
		return ordinal();
	}

	public static TypeOfContactEnum from_int(int value) {
		return values()[value];
	}
}
