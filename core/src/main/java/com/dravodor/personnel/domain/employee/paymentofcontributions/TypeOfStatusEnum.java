package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfStatusEnum {
	TOSE_NEU,
	TOSE_STORNO;

	public int value() {
		return ordinal();
	}

	public static TypeOfStatusEnum from_int(int value) {
		return values()[value];
	}
}
