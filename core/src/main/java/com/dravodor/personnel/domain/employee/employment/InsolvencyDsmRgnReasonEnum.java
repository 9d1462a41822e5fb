package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum InsolvencyDsmRgnReasonEnum {
	IDRRE_A1,
	IDRRE_A2,
	IDRRE_A3,
	IDRRE_A4,
	/**
	 * IDRRE_A0 has number 4: numbers are positions, not the digit in the name.
	 */
	IDRRE_A0;

	public int value() {
		return ordinal();
	}

	public static InsolvencyDsmRgnReasonEnum from_int(int value) {
		return values()[value];
	}
}
