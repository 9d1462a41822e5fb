package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum LicenseStateEnum {
	LSE_IN_LIMIT,
	LSE_NO_VALID_LICENSE,
	LSE_NO_VALID_LICENSE_FROM_2014,
	LSE_OK,
	LSE_OVER_LIMIT;

	public int value() {
		// The number is the ordinal, so the declaration order fixes the numbers 0 to 4.
		return ordinal();
	}

	public static LicenseStateEnum from_int(int value) {
		return values()[value];
	}
}
