package com.dravodor.serverbase.mapper;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.dravodor.base.types.date.DateHelper;

/**
 * Text forms of timestamps (GMT, like the dates of the server).
 */
public final class TimestampMapper {

    private TimestampMapper() {
    }

    private static String format(Date timestamp, String pattern) {
        if (timestamp == null) {
            return "";
        }
        // A new formatter per call: SimpleDateFormat keeps state between calls and is not
        // thread-safe, so one instance cannot be shared.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Without this the JVM's default time zone would be used, and the same instant would give
        // different text on differently set servers.
        format.setTimeZone(DateHelper.GMT);
        return format.format(timestamp);
    }

    /** The timestamp as handed to clients: yyyy-MM-dd HH:mm:ss.SSS; null gives "". */
    public static String toIdlString(Date timestamp) {
        return format(timestamp, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    /** The timestamp as a value for a query on a timestamp column: yyyy-MM-dd HH:mm:ss.SSS. */
    public static String toQueryString(Date timestamp) {
        return format(timestamp, "yyyy-MM-dd HH:mm:ss.SSS");
    }
}
