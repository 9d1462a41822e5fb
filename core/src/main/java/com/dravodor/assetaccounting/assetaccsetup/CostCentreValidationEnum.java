package com.dravodor.assetaccounting.assetaccsetup;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum CostCentreValidationEnum {
	/**
	 * Numbers are ordinals 0 and 1, so swapping the constants swaps their numbers.
	 */
	CCVE_FA_LAST_DEPRECIATION,
	CCVE_NO;

	public int value() {
		return ordinal();
	}

	public static CostCentreValidationEnum from_int(int value) {
		return values()[value];
	}
}
