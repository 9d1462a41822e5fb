package com.dravodor.personnel.domain.employee.disability;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum WorkingTimeEnum {
	/**
	 * Stored numbers are declaration positions. Inserting, removing or reordering constants
	 * changes the meaning of rows already saved.
	 */
	WTE_weniger_als_18h_mit_Zulassung,
	WTE_weniger_als_18h_Altersteilzeit,
	WTE_weniger_als_18h_ohne_Zulassung;

	public int value() {
		return ordinal();
	}

	public static WorkingTimeEnum from_int(int value) {
		return values()[value];
	}
}
