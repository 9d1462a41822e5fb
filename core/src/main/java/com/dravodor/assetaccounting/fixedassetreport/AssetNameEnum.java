package com.dravodor.assetaccounting.fixedassetreport;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum AssetNameEnum {
	/**
	 * The number is the ordinal, so only 0 is valid and from_int of any other number throws.
	 */
	ANE_ASSETNAME;

	public int value() {
		return ordinal();
	}

	public static AssetNameEnum from_int(int value) {
		return values()[value];
	}
}
