package com.dravodor.personnel.domain.global.fstateregion.calendar;

public class FStateRegionCalendarTP {
	public static Object getFStateRegionCalendar() {
		throw new UnsupportedOperationException("FStateRegionCalendarTP.getFStateRegionCalendar is not implemented");
	}

	public static boolean getHighlyHoliday() {
		throw new UnsupportedOperationException("FStateRegionCalendarTP.getHighlyHoliday is not implemented");
	}

	public static boolean getPublicHoliday() {
		throw new UnsupportedOperationException("FStateRegionCalendarTP.getPublicHoliday is not implemented");
	}

	public static Object getWorkingDay() {
		throw new UnsupportedOperationException("FStateRegionCalendarTP.getWorkingDay is not implemented");
	}
}
