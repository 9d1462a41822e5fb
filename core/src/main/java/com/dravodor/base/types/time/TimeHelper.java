/*
 * Turns a microsecond count since 1970 into text in the server's default time zone, keeping all
 * six fraction digits.
 */
package com.dravodor.base.types.time;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class TimeHelper {

    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");

    private TimeHelper() {
    }

    /** Microseconds since 1970 as local date and time, e.g. 2024-03-31 14:05:09.123456. */
    public static String microSecondsToString(long microSeconds) {
        // floorDiv and floorMod keep the fraction between 0 and 999999 µs for negative counts: -1
        // gives second -1 plus 999999000 ns.
        Instant instant = Instant.ofEpochSecond(Math.floorDiv(microSeconds, 1_000_000L),
                Math.floorMod(microSeconds, 1_000_000L) * 1000L);
        return FORMAT.format(instant.atZone(ZoneId.systemDefault()));
    }
}
