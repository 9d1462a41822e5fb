package com.dravodor.personnel.domain.employee.master;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CivilStatusEnum {
	CSE_LEDIG;

	public int value() {
		return ordinal();
	}

	public static CivilStatusEnum from_int(int value) {
		return values()[value];
	}
}
