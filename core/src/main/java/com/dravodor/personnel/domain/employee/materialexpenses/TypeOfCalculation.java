package com.dravodor.personnel.domain.employee.materialexpenses;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfCalculation {
	CAR_PEDELEC,
	EBIKE;

	public int value() {
		// The number is the declaration position, so reordering or inserting constants changes the
		// meaning of stored values.
		return ordinal();
	}

	public static TypeOfCalculation from_int(int value) {
		return values()[value];
	}
}
