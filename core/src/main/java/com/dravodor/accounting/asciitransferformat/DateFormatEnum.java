package com.dravodor.accounting.asciitransferformat;

/**
 * IDL enumeration: order of day, month and year in a date of an ASCII bank statement
 * (0 day-month-year, 1 month-day-year, 2 year-month-day, 3 month-year-day, 4 day-year-month, 5 year-day-month).
 */
public enum DateFormatEnum {
	DFE_DDMMYYYY,
	DFE_MMDDYYYY,
	DFE_YYYYMMDD,
	DFE_MMYYYYDD,
	DFE_DDYYYYMM,
	DFE_YYYYDDMM;

	public int value() {
		return ordinal();
	}

	/**
	 * Indexes values() directly, so the order must match the numbers in the class comment. A value
	 * of 6 or more throws.
	 */
	public static DateFormatEnum from_int(int value) {
		return values()[value];
	}
}
