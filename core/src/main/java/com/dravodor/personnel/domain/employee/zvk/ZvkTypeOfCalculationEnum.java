package com.dravodor.personnel.domain.employee.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ZvkTypeOfCalculationEnum {
	ZTOCE_keine_Berechnung;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 is valid; any other non-negative number throws ArrayIndexOutOfBoundsException.
	 */
	public static ZvkTypeOfCalculationEnum from_int(int value) {
		return values()[value];
	}
}
