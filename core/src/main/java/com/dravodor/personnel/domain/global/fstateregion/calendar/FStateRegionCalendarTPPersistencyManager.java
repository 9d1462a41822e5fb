package com.dravodor.personnel.domain.global.fstateregion.calendar;

import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;

public class FStateRegionCalendarTPPersistencyManager {
	public static Object getFStateRegionCalendar(Order[] p0, Junction p1) {
		throw new UnsupportedOperationException("FStateRegionCalendarTPPersistencyManager.getFStateRegionCalendar is not implemented");
	}
}
