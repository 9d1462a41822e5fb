package com.dravodor.personnel.domain.employee.materialexpenses.car;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfVehicle {
	;

	public int value() {
		return ordinal();
	}

	public static TypeOfVehicle from_int(int value) {
		return values()[value];
	}
}
