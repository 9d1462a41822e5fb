package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfBeitragEnum {
	TOBE_B_SOLL,
	TOBE_B_IST;

	public int value() {
		return ordinal();
	}

	public static TypeOfBeitragEnum from_int(int value) {
		return values()[value];
	}
}
