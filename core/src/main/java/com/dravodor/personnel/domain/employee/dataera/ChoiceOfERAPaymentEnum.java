package com.dravodor.personnel.domain.employee.dataera;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ChoiceOfERAPaymentEnum {
	;

	public int value() {
		return ordinal();
	}

	public static ChoiceOfERAPaymentEnum from_int(int value) {
		return values()[value];
	}
}
