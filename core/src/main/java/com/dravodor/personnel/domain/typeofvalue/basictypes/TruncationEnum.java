package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TruncationEnum {
	/**
	 * This constant is number 0, and the numbers follow declaration order, so that order must be
	 * kept.
	 */
	BTE_commercializeRounding,
	BTE_roundUp,
	BTE_roundDown;

	public int value() {
		return ordinal();
	}

	public static TruncationEnum from_int(int value) {
		return values()[value];
	}
}
