package com.dravodor.personnel.domain.global.fstateregion.calendar;

/**
 * IDL enumeration; {@link #value()} is the constant's number (Monday 0 to Sunday 6),
 * {@link #from_int(int)} the reverse.
 */
public enum DayOfWeekEnum {
	DOW_Montag,
	DOW_Dienstag,
	DOW_Mittwoch,
	DOW_Donnerstag,
	DOW_Freitag,
	DOW_Samstag,
	DOW_Sonntag;

	/**
	 * The number is the ordinal, so reordering the constants changes every stored value.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for values outside 0 to 6.
	 */
	public static DayOfWeekEnum from_int(int value) {
		return values()[value];
	}

	/** the weekday of a day */
	public static DayOfWeekEnum of(java.util.Date day) {
		// (DAY_OF_WEEK + 5) % 7 turns a Sunday-first week into a Monday-first one: Monday 2 gives
		// 0, Saturday 7 gives 5, Sunday 1 gives 6.
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(day);
		// Calendar: Sunday 1 .. Saturday 7
		return from_int((cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7);
	}
}
