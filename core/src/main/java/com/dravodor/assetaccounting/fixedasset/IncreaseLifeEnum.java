package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum IncreaseLifeEnum {
	/**
	 * The number is the ordinal: 0 no, 1 remaining life.
	 */
	ILE_NO,
	ILE_REMAINING_LIFE;

	public int value() {
		return ordinal();
	}

	public static IncreaseLifeEnum from_int(int value) {
		return values()[value];
	}
}
