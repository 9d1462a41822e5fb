package com.dravodor.base.types.date;

import java.util.Calendar;

/**
 * Calendars in GMT, the time zone of the server's dates (see {@link DateHelper}).
 */
public final class GMTCalendar {

    private GMTCalendar() {
    }

    public static Calendar getInstance() {
        // A new mutable Calendar on each call.
        return Calendar.getInstance(DateHelper.GMT);
    }
}
