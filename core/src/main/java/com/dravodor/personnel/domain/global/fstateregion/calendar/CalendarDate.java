/*
 * Holds a date and its weekday in final fields set once by the constructor, which does not check
 * that the weekday matches the date.
 */
package com.dravodor.personnel.domain.global.fstateregion.calendar;

import java.util.Date;

/**
 * One calendar day with its weekday.
 */
public class CalendarDate {
	private final Date mCalendarDate;
	private final DayOfWeekEnum mDayOfWeek;

	public CalendarDate(Date calendarDate, DayOfWeekEnum dayOfWeek) {
		mCalendarDate = calendarDate;
		mDayOfWeek = dayOfWeek;
	}

	public Date getCalendarDate() {
		return mCalendarDate;
	}

	public DayOfWeekEnum getDayOfWeek() {
		return mDayOfWeek;
	}
}
