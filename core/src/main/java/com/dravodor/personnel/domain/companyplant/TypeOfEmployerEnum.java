package com.dravodor.personnel.domain.companyplant;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfEmployerEnum {
	TOEE_0_privater_Arbeitgeber;

	/**
	 * The number is the position of the constant, so a new constant must go after the existing
	 * one.
	 */
	public int value() {
		return ordinal();
	}

	public static TypeOfEmployerEnum from_int(int value) {
		return values()[value];
	}
}
