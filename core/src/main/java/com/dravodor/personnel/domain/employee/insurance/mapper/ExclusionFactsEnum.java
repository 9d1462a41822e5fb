package com.dravodor.personnel.domain.employee.insurance.mapper;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ExclusionFactsEnum {
	GRUNDSTELLUNG;

	public int value() {
		return ordinal();
	}

	public static ExclusionFactsEnum from_int(int value) {
		// Only 0 maps to GRUNDSTELLUNG; every other number throws.
		return values()[value];
	}
}
