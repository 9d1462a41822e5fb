package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum StatusEnum {
	STE_ACTIVATED,
	STE_GRANT,
	STE_LEASING_OPE,
	STE_LOW_VALUE,
	STE_LOW_VALUE_5_YEARS,
	STE_NO_DEPRECIATION,
	STE_PLANNED,
	STE_SIMULATION,
	STE_SPEC_RESERVE,
	STE_UNDER_CONSTR;

	public int value() {
		return ordinal();
	}

	public static StatusEnum from_int(int value) {
		return values()[value];
	}
}
