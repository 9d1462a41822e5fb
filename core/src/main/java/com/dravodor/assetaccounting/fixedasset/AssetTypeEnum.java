package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum AssetTypeEnum {
	/**
	 * The only constant, so 0 is the only number from_int accepts; others throw
	 * ArrayIndexOutOfBoundsException.
	 */
	NONE;

	public int value() {
		return ordinal();
	}

	public static AssetTypeEnum from_int(int value) {
		return values()[value];
	}
}
