package com.dravodor.personnel.domain.employee.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CalcOfAddContEnum {
	/**
	 * The number stored in rows is the ordinal, so the order must stay fixed.
	 */
	COACE_KEINE,
	COACE_PASCHALIERT_AN;

	public int value() {
		return ordinal();
	}

	public static CalcOfAddContEnum from_int(int value) {
		return values()[value];
	}
}
