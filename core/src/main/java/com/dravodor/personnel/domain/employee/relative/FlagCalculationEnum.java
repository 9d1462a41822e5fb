package com.dravodor.personnel.domain.employee.relative;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FlagCalculationEnum {
	FCE_FULL,
	FCE_COUNTONLY;

	public int value() {
		return ordinal();
	}

	public static FlagCalculationEnum from_int(int value) {
		return values()[value];
	}
}
