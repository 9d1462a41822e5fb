package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration: how a depreciation method computes the yearly depreciation. {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DepreciationTypeEnum {
	/**
	 * Numbers are ordinals 0 to 6, so the order of the constants must stay.
	 */
	DTE_STRAIGHT_LINE,
	DTE_DECLINING_BAL,
	DTE_RESIDUAL_LIFE,
	DTE_PERFORMANCE,
	DTE_DEGRESSIVE_CZ,
	DTE_SUM_OF_YEARS,
	DTE_FIXED_AMOUNT;

	public int value() {
		return ordinal();
	}

	public static DepreciationTypeEnum from_int(int value) {
		return values()[value];
	}
}
