package com.dravodor.costing.base.costingquantity;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum CostingAreaTypeEnum {
	CA_ACTUAL,
	CA_TARGET;

	public int value() {
		// The number is the ordinal: keep the constant order and add new ones only at the end.
		return ordinal();
	}

	public static CostingAreaTypeEnum from_int(int value) {
		// Numbers outside 0..1 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
