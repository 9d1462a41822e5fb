package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum ReserveCreationEnum {
	/**
	 * The only constant, number 0. Other numbers throw ArrayIndexOutOfBoundsException.
	 */
	RCE_NO;

	public int value() {
		return ordinal();
	}

	public static ReserveCreationEnum from_int(int value) {
		return values()[value];
	}
}
