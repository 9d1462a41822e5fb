package com.dravodor.personnel.domain.employee;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SexEnum {
	SE_MAENNLICH,
	SE_WEIBLICH,
	SE_DIVERS,
	SE_UNBESTIMMT;

	public int value() {
		return ordinal();
	}

	public static SexEnum from_int(int value) {
		return values()[value];
	}
}
