package com.dravodor.assetaccounting.depreciation;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DepreciationFunctionEnum {
	DEFE_CALCULATION;

	public int value() {
		return ordinal();
	}

	public static DepreciationFunctionEnum from_int(int value) {
		return values()[value];
	}
}
