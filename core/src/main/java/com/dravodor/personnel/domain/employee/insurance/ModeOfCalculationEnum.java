package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfCalculationEnum {
	MOCE_TATSAECHLICHES_ENTGELT,
	MOCE_PAUSCHALER_BEITRAG_GFB;

	public int value() {
		return ordinal();
	}

	public static ModeOfCalculationEnum from_int(int value) {
		// Only 0 and 1 are valid; any other number throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
