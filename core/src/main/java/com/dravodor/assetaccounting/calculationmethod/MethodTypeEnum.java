package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration: the kind of a calculation method. {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum MethodTypeEnum {
	MTE_DEPRECIATION,
	MTE_SPEC_DEPRECIATION,
	MTE_DEPRECIATION_PLAN,
	MTE_IMPUTED_INTEREST;

	public int value() {
		// The number is the declaration position, so inserting or reordering constants changes
		// every stored number.
		return ordinal();
	}

	public static MethodTypeEnum from_int(int value) {
		// A number outside 0..3 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
