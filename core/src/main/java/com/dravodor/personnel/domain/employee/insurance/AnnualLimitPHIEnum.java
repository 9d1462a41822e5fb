package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AnnualLimitPHIEnum {
	ALPE_BESONDERE_JAE_GRENZE;

	public int value() {
		return ordinal();
	}

	public static AnnualLimitPHIEnum from_int(int value) {
		// Only 0 is accepted; any other number throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
