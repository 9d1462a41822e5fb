package com.dravodor.personnel.domain.employee.work;

/**
 * IDL enumeration: over which span the paid overtime of an employee is checked against the working
 * time act (none, 1, 6 or 12 months); {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ControlOvertimeHourEnum {
	COHE_NONE,
	COHE_ONE_MONTH,
	COHE_SIX_MONTHS,
	COHE_TWELVE_MONTHS;

	/**
	 * Stored as the ordinal, so the order of the constants must not change.
	 */
	public int value() {
		return ordinal();
	}

	public static ControlOvertimeHourEnum from_int(int value) {
		// A number outside 0..3 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
