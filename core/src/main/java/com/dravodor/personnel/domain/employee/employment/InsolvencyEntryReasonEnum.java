package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum InsolvencyEntryReasonEnum {
	IERE_E1,
	IERE_E2,
	IERE_E3,
	/**
	 * IERE_E0 has number 3, the last position, not 0.
	 */
	IERE_E0;

	public int value() {
		return ordinal();
	}

	public static InsolvencyEntryReasonEnum from_int(int value) {
		return values()[value];
	}
}
