package com.dravodor.personnel.domain.employee.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FurtherInsuranceEnum {
	;

	public int value() {
		return ordinal();
	}

	public static FurtherInsuranceEnum from_int(int value) {
		return values()[value];
	}
}
