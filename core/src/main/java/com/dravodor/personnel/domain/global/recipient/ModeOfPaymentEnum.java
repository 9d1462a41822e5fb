package com.dravodor.personnel.domain.global.recipient;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfPaymentEnum {
	MOPE_Ueberweisung;

	public int value() {
		return ordinal();
	}

	public static ModeOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
