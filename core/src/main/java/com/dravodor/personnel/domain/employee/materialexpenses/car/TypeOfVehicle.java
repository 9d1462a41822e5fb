package com.dravodor.personnel.domain.employee.materialexpenses.car;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * Kind of the company car: combustion car, hybrid, electric car, pedelec.
 */
public enum TypeOfVehicle {
	TOV_KFZ,
	TOV_HYBRID,
	TOV_ELEKTRO,
	TOV_PEDELEC;

	public int value() {
		// This ordinal is stored in the car's typeOfVehicle, so the order of the constants must
		// stay fixed.
		return ordinal();
	}

	public static TypeOfVehicle from_int(int value) {
		return values()[value];
	}

	/** The number of the kind; no kind counts as a combustion car (0). */
	public static int toInt(TypeOfVehicle type) {
		return type == null ? 0 : type.value();
	}
}
