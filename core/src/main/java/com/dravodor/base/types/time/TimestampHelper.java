package com.dravodor.base.types.time;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Time stamps in microseconds since 1970, strictly increasing within this server.
 */
public final class TimestampHelper {

    private static final AtomicLong LAST = new AtomicLong();

    private TimestampHelper() {
    }

    /** The present time in microseconds, always later than the one handed out before. */
    public static long nextTime() {
        long now = ChronoUnit.MICROS.between(Instant.EPOCH, Instant.now());
        // If the clock stands still or steps back, last + 1 is handed out, so values stay unique
        // even under concurrent calls.
        return LAST.updateAndGet(last -> Math.max(last + 1, now));
    }
}
