package com.dravodor.personnel.domain.employee.materialexpenses.ebike;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * How the e-bike is financed: by the employer on top of the wage, or by a conversion of pay.
 */
public enum TypeOfFinancing {
	ZUSAETZLICH,
	ENTGELTUMWANDLUNG;

	public int value() {
		// This ordinal is stored in the e-bike JSON, so appending constants keeps old rows
		// readable, while reordering changes them.
		return ordinal();
	}

	public static TypeOfFinancing from_int(int value) {
		return values()[value];
	}
}
