package com.dravodor.personnel.framework.basictypes;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

/** Date helpers of the payroll (on top of {@link DateHelper}: days at midnight GMT). */
public final class PDateHelper {

	private PDateHelper() {
	}

	public static Date getFirstDayNextMonth(Date date) {
		// The date is moved to the first of its month before a month is added, so days 29 to 31
		// cannot matter: 2024-01-31 gives 2024-02-01.
		return date == null ? null : DateHelper.getFirstDayOfMonth(DateHelper.addMonths(DateHelper.getFirstDayOfMonth(date), 1));
	}

	public static Date getLastDayNextMonth(Date date) {
		return date == null ? null : DateHelper.getLastDayOfMonth(getFirstDayNextMonth(date));
	}

	public static Date getLastDayPreviousMonth(Date date) {
		// The day before the first of the month: 2024-03-15 gives 2024-02-29.
		return date == null ? null : DateHelper.yesterday(DateHelper.getFirstDayOfMonth(date));
	}

	public static Date getFirstDayNextYear(Date date) {
		// First day of the year plus twelve months: 2024-07-05 gives 2025-01-01.
		return date == null ? null : DateHelper.addMonths(DateHelper.getFirstDayOfYear(date), 12);
	}

	public static boolean isFirstDayOfMonth(Date date) {
		return date != null && DateHelper.equal(date, DateHelper.getFirstDayOfMonth(date));
	}

	public static boolean isLastDayOfMonth(Date date) {
		return date != null && DateHelper.equal(date, DateHelper.getLastDayOfMonth(date));
	}

	public static boolean inSameMonth(Date date1, Date date2) {
		return date1 != null && date2 != null && DateHelper.equal(DateHelper.getFirstDayOfMonth(date1), DateHelper.getFirstDayOfMonth(date2));
	}

	/**
	 * Months from the month of date2 to the month of date1, the later date first as with
	 * DateHelper.getDiffInMonths: (2024-07-05, 2024-05-10) gives 2; negative when date1 lies
	 * earlier.
	 */
	public static int getDiffInMonths(Date date1, Date date2) {
		// Only year and month count, not the day, so (2024-07-01, 2024-06-30) also gives 1.
		return (DateHelper.getYear(date1) - DateHelper.getYear(date2)) * 12 + DateHelper.getMonth(date1) - DateHelper.getMonth(date2);
	}

	/**
	 * Number of months touched by the period from..until, both months included; the callers pass
	 * the end first, e.g. (2024-07-05, 2024-05-10) gives 3. Zero or less when until lies in an
	 * earlier month than from.
	 */
	public static int countAffectedMonths(Date until, Date from) {
		return getDiffInMonths(until, from) + 1;
	}

	/** date lies within from..until (both included) */
	public static boolean between(Date date, Date from, Date until) {
		return DateHelper.afterOrEqual(date, from) && DateHelper.beforeOrEqual(date, until);
	}

	/** the periods from1..until1 and from2..until2 share at least one day */
	public static boolean isIntersection(Date from1, Date until1, Date from2, Date until2) {
		// Two periods overlap when each starts no later than the other ends. 01-01..01-31 and
		// 01-31..02-28 share one day.
		return DateHelper.beforeOrEqual(from1, until2) && DateHelper.beforeOrEqual(from2, until1);
	}

	public static Date minIgnoringNulls(Date date1, Date date2) {
		if (date1 == null) {
			return date2;
		}
		// Null is ignored, and two nulls give null.
		return date2 == null ? date1 : DateHelper.min(date1, date2);
	}

	public static Date minIgnoringNulls(Date[] dates) {
		// An empty array, or one holding only nulls, gives null.
		Date result = null;
		for (Date each : dates) {
			result = minIgnoringNulls(result, each);
		}
		return result;
	}

	public static Date maxIgnoringNulls(Date date1, Date date2) {
		if (date1 == null) {
			return date2;
		}
		return date2 == null ? date1 : DateHelper.max(date1, date2);
	}

	public static Date maxIgnoringNulls(Date[] dates) {
		Date result = null;
		for (Date each : dates) {
			result = maxIgnoringNulls(result, each);
		}
		return result;
	}

	/** the day of the given point in time (midnight GMT) */
	public static Date toDate(Date date) {
		// Formatting to the day's text and parsing it back drops the time of day.
		return date == null ? null : DateMapper.toDate(DateMapper.toString(date));
	}

	/** the day as a server date (midnight GMT) */
	public static Date toDate(java.time.LocalDate date) {
		// LocalDate.toString gives yyyy-MM-dd, the same form that toDateYYYYMMDD builds.
		return date == null ? null : DateMapper.toDate(date.toString());
	}

	/** reads yyyyMMdd; blank gives null */
	public static Date toDateYYYYMMDD(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		String t = text.trim();
		// "20240705" becomes "2024-07-05". Characters after the eighth are ignored, and text
		// shorter than eight characters throws StringIndexOutOfBoundsException.
		return DateMapper.toDate(t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8));
	}

	/** reads ddMMyyyy (with or without points); blank gives null */
	public static Date toDateDDMMYYYY(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		// The points are removed before cutting, so "05.07.2024" and "05072024" both give
		// 2024-07-05.
		String t = text.trim().replace(".", "");
		return DateMapper.toDate(t.substring(4, 8) + "-" + t.substring(2, 4) + "-" + t.substring(0, 2));
	}
}
