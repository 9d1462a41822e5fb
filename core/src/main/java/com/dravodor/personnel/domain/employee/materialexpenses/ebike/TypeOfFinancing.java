package com.dravodor.personnel.domain.employee.materialexpenses.ebike;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfFinancing {
	ENTGELTUMWANDLUNG;

	public int value() {
		return ordinal();
	}

	public static TypeOfFinancing from_int(int value) {
		return values()[value];
	}
}
