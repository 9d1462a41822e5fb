package com.dravodor.assetaccounting.fixedassetreport;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum PrintTypePLEnum {
	/**
	 * This is the only constant, number 0. from_int of anything else throws.
	 */
	PTPE_GENERAL;

	public int value() {
		return ordinal();
	}

	public static PrintTypePLEnum from_int(int value) {
		return values()[value];
	}
}
