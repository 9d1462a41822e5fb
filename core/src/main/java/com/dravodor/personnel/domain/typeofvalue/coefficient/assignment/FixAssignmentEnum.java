package com.dravodor.personnel.domain.typeofvalue.coefficient.assignment;

/**
 * IDL enumeration: whether the coefficient's value is fixed by the value type (1) or entered
 * with each payment (0); {@link #value()} is the constant's number.
 */
public enum FixAssignmentEnum {
	FAE_NEIN,
	FAE_JA;

	public int value() {
		return ordinal();
	}

	public static FixAssignmentEnum from_int(int value) {
		return values()[value];
	}
}
