package com.dravodor.personnel.domain.pcompany.allocation.foundations;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AssignmentCriteriaEnum {
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static AssignmentCriteriaEnum from_int(int value) {
		return values()[value];
	}
}
