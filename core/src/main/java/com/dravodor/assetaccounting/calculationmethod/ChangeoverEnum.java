package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum ChangeoverEnum {
	COE_NO;

	public int value() {
		return ordinal();
	}

	public static ChangeoverEnum from_int(int value) {
		return values()[value];
	}
}
