package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum MethodTypeEnum {
	MTE_DEPRECIATION;

	public int value() {
		return ordinal();
	}

	public static MethodTypeEnum from_int(int value) {
		return values()[value];
	}
}
