package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum MultipleIncomeEnum {
	MIE_0_GRUNDSTELLUNG;

	public int value() {
		return ordinal();
	}

	public static MultipleIncomeEnum from_int(int value) {
		// Only 0 maps to a constant; every other number throws.
		return values()[value];
	}
}
