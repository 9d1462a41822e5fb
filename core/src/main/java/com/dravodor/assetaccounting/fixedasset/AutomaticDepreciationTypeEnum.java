package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum AutomaticDepreciationTypeEnum {
	// numbering as DepreciationTypeEnum: DepreciationCalculation treats an automatic depreciation
	// of type 3 as a performance depreciation, and spreads types other than straight line and
	// declining balance over the residual life
	ADTE_STRAIGHT_LINE,
	ADTE_DECLINING_BAL,
	ADTE_RESIDUAL_LIFE,
	ADTE_PERFORMANCE;

	/**
	 * The number is the ordinal, so ADTE_PERFORMANCE is 3 only while it stays fourth.
	 */
	public int value() {
		return ordinal();
	}

	public static AutomaticDepreciationTypeEnum from_int(int value) {
		return values()[value];
	}
}
