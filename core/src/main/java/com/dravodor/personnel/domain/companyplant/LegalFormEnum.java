package com.dravodor.personnel.domain.companyplant;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum LegalFormEnum {
	LFE_36_SONSTIGE;

	/**
	 * The number is the position of the constant, so inserting or reordering constants changes the
	 * stored numbers.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for a negative number or one past the last constant.
	 */
	public static LegalFormEnum from_int(int value) {
		return values()[value];
	}
}
