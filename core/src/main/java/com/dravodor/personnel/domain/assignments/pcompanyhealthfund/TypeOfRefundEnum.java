package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfRefundEnum {
	TORE_VERECHNUNG;

	public int value() {
		return ordinal();
	}

	public static TypeOfRefundEnum from_int(int value) {
		return values()[value];
	}
}
