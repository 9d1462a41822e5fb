package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum AutomaticDepreciationTypeEnum {
	ADTE_DECLINING_BAL,
	ADTE_STRAIGHT_LINE;

	public int value() {
		return ordinal();
	}

	public static AutomaticDepreciationTypeEnum from_int(int value) {
		return values()[value];
	}
}
