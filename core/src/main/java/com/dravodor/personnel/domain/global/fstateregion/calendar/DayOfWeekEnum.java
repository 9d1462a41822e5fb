package com.dravodor.personnel.domain.global.fstateregion.calendar;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum DayOfWeekEnum {
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static DayOfWeekEnum from_int(int value) {
		return values()[value];
	}
}
