package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum BaseCalcEnum {
	BCE_PURCHASE_VAL,
	BCE_REST_VAL;

	public int value() {
		return ordinal();
	}

	public static BaseCalcEnum from_int(int value) {
		return values()[value];
	}
}
