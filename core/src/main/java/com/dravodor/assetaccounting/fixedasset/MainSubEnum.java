package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum MainSubEnum {
	/**
	 * The only constant, number 0.
	 */
	MSE_MAIN_ASSET;

	public int value() {
		return ordinal();
	}

	public static MainSubEnum from_int(int value) {
		return values()[value];
	}
}
