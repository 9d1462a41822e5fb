package com.dravodor.assetaccounting.calculationmethod;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. How the
 * first year's depreciation is distributed: on its months (the depreciation calculation's default), all
 * in the first month, or all in the last month.
 */
public enum DistributionFirstYearEnum {
	/**
	 * Numbers are ordinals, with DFYE_MONTHLY = 0; reordering the constants changes them.
	 */
	DFYE_MONTHLY,
	DFYE_COMPLETE_FIRST_MONTH,
	DFYE_COMPLETE_LAST_MONTH;

	public int value() {
		return ordinal();
	}

	public static DistributionFirstYearEnum from_int(int value) {
		return values()[value];
	}
}
