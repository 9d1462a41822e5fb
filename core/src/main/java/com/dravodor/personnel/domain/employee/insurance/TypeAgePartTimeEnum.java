package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeAgePartTimeEnum {
	TOAPTE_BLOCKZEIT,
	TOAPTE_TEILZEIT;

	public int value() {
		return ordinal();
	}

	public static TypeAgePartTimeEnum from_int(int value) {
		return values()[value];
	}
}
