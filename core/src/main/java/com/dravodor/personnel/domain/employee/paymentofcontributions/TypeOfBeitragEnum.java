package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfBeitragEnum {
	// the reports test value() == 1 for the actual (Beitrags-Ist) and value() == 2 for the
	// target contributions (Beitrags-Soll, toEnumDescription(2)); 0 is no contribution type
	TOBE_KEIN,
	TOBE_B_IST,
	TOBE_B_SOLL;

	public int value() {
		// The number is the declaration position, so reordering or inserting constants changes
		// every value.
		return ordinal();
	}

	public static TypeOfBeitragEnum from_int(int value) {
		// Numbers outside 0 to 2 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
