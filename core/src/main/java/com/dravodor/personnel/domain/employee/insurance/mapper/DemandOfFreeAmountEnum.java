package com.dravodor.personnel.domain.employee.insurance.mapper;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum DemandOfFreeAmountEnum {
	;

	public int value() {
		return ordinal();
	}

	public static DemandOfFreeAmountEnum from_int(int value) {
		// With no constants, every number throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
