package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DepreciationStartEnum {
	DSE_ACQ_DAY,
	DSE_ACQ_MONTH,
	DSE_BEGIN_ACC_YEAR,
	DSE_BEGIN_NEXT_YEAR,
	DSE_HALF_YEAR,
	DSE_USER;

	public int value() {
		return ordinal();
	}

	public static DepreciationStartEnum from_int(int value) {
		return values()[value];
	}
}
