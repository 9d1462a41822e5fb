package com.dravodor.personnel.domain.global.fstateregion.calendar;

/**
 * The fixed part of a day of the calendar of a federal-state region: the day itself.
 */
public class FStateRegionCalendar {
	private final String mOidFStateRegion;
	private final CalendarDate mCalendarDate;

	/**
	 * The region is held only by its object id, so no FStateRegion is created or loaded for a day.
	 */
	public FStateRegionCalendar(String oidFStateRegion, CalendarDate calendarDate) {
		mOidFStateRegion = oidFStateRegion;
		mCalendarDate = calendarDate;
	}

	public String getOidFStateRegion() {
		return mOidFStateRegion;
	}

	public CalendarDate getCalendarDate() {
		return mCalendarDate;
	}
}
