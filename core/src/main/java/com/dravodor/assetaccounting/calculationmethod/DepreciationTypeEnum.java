package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DepreciationTypeEnum {
	DTE_STRAIGHT_LINE;

	public int value() {
		return ordinal();
	}

	public static DepreciationTypeEnum from_int(int value) {
		return values()[value];
	}
}
