package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum MonthEnum {
	ME_JANUARY,
	ME_FEBRUARY,
	ME_MARCH,
	ME_APRIL,
	ME_MAY,
	ME_JUNE,
	ME_JULY,
	ME_AUGUST,
	ME_SEPTEMBER,
	ME_OCTOBER,
	ME_NOVEMBER,
	ME_DECEMBER;

	public int value() {
		// The number is the position: January is 0 and December 11, one less than the calendar
		// month.
		return ordinal();
	}

	public static MonthEnum from_int(int value) {
		return values()[value];
	}
}
