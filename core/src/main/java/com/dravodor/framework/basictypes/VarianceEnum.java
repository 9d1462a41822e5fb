package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum VarianceEnum {
	BRV_NONE,
	BRV_COL_1_2,
	BRV_COL_2_1;

	public int value() {
		// The number is the constant's position, so order fixes it; out-of-range numbers throw.
		return ordinal();
	}

	public static VarianceEnum from_int(int value) {
		return values()[value];
	}
}
