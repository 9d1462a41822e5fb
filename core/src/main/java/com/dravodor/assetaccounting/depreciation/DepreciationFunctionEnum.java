package com.dravodor.assetaccounting.depreciation;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. The
 * depreciation calculation runs a calculation (0) or a cancellation (1, the function its cancellation
 * branches test for).
 */
public enum DepreciationFunctionEnum {
	DEFE_CALCULATION,
	DEFE_CANCELLATION;

	public int value() {
		// Ordinal, so the order of the two constants is the stored 0/1 the cancellation branches
		// test.
		return ordinal();
	}

	public static DepreciationFunctionEnum from_int(int value) {
		// Numbers other than 0 or 1 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
