package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TruncationScaleEnum {
	/**
	 * The number comes from declaration order, not from the places: number 0 is 2 places and
	 * number 1 is 0 places.
	 */
	BTSE_2_ADP(2),
	BTSE_0_ADP(0),
	BTSE_1_ADP(1),
	BTSE_3_ADP(3),
	BTSE_4_ADP(4);

	private final int mDecimalPlaces;

	TruncationScaleEnum(int decimalPlaces) {
		mDecimalPlaces = decimalPlaces;
	}

	/** number of decimal places after rounding */
	public int getDecimalPlaces() {
		return mDecimalPlaces;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * The argument is the declaration number, so from_int(1) gives BTSE_0_ADP, not one decimal
	 * place.
	 */
	public static TruncationScaleEnum from_int(int value) {
		return values()[value];
	}
}
