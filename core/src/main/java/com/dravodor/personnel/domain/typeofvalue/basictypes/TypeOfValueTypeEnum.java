package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration: how a value type enters the result (0 information, 1 addition, 2 subtraction). {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfValueTypeEnum {
	TOVT_INFORMATION,
	TOVT_ADDITION,
	TOVT_SUBTRACTION;

	public int value() {
		return ordinal();
	}

	/**
	 * Numbers outside 0 to 2 throw ArrayIndexOutOfBoundsException, and no default constant is
	 * returned.
	 */
	public static TypeOfValueTypeEnum from_int(int value) {
		return values()[value];
	}
}
