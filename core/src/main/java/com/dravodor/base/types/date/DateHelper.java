package com.dravodor.base.types.date;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * Calendar arithmetic on the server's dates. A date is a day, held as a {@link Date} at
 * midnight GMT, so that it names the same day on every server regardless of its time zone;
 * its text form is yyyy-MM-dd. Times of day are cut off where a day is computed.
 * Months are counted from 0 (January) as in {@link Calendar}.
 */
public final class DateHelper {

    /**
     * "GMT" is a zone ID that TimeZone always knows.
     */
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private DateHelper() {
    }

    /** The day of the date (in GMT). */
    public static LocalDate toLocalDate(Date date) {
        if (date == null) {
            return null;
        }
        // UTC is the same offset as GMT. 2024-03-10T23:30Z stays 2024-03-10 whatever the server's
        // zone is.
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** The day on this server's calendar at which the instant lies. */
    public static LocalDate toLocalDate(Instant instant) {
        // Unlike the Date overload, this uses the server zone: on a UTC+2 server,
        // 2024-03-10T23:30Z is 2024-03-11. A literal null argument is ambiguous between the two
        // overloads and does not compile.
        return instant == null ? null : instant.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The server date of a day (midnight GMT). */
    public static Date toDate(LocalDate day) {
        return day == null ? null : Date.from(day.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    /** The day of the date, the time cut off. */
    public static Date correctDate(Date date) {
        // Null gives null.
        return toDate(toLocalDate(date));
    }

    /** Today on the calendar of this server. */
    public static Date today() {
        // The day is taken in the server zone and then stored at midnight GMT. At 00:30 on
        // 2024-03-11 on a UTC+2 server this gives 2024-03-11, though GMT is still on 2024-03-10.
        return toDate(LocalDate.now());
    }

    public static Date tomorrow(Date date) {
        return add(date, 1);
    }

    public static Date yesterday(Date date) {
        return add(date, -1);
    }

    /** The day the given number of days after (negative: before) the date. */
    public static Date add(Date date, int days) {
        // A null date throws NullPointerException, because toLocalDate gives null. This holds for
        // every method below that computes a day.
        return toDate(toLocalDate(date).plusDays(days));
    }

    /** Months added like the calendar does: 2024-01-31 plus one month is 2024-02-29. */
    public static Date addMonths(Date date, int months) {
        // Also backwards: 2024-03-31 minus one month is 2024-02-29.
        return toDate(toLocalDate(date).plusMonths(months));
    }

    public static Date getFirstDayOfMonth(Date date) {
        return toDate(toLocalDate(date).withDayOfMonth(1));
    }

    public static Date getLastDayOfMonth(Date date) {
        LocalDate day = toLocalDate(date);
        // lengthOfMonth knows leap years: February 2024 ends on the 29th.
        return toDate(day.withDayOfMonth(day.lengthOfMonth()));
    }

    public static Date getFirstDayOfYear(Date date) {
        return toDate(toLocalDate(date).withDayOfYear(1));
    }

    public static Date getLastDayOfYear(Date date) {
        LocalDate day = toLocalDate(date);
        return toDate(LocalDate.of(day.getYear(), 12, 31));
    }

    /** January 1st or July 1st. */
    public static Date getFirstDayOfHalfYear(Date date) {
        LocalDate day = toLocalDate(date);
        // Months 1 to 6 form the first half year.
        return toDate(LocalDate.of(day.getYear(), day.getMonthValue() <= 6 ? 1 : 7, 1));
    }

    /** June 30th or December 31st. */
    public static Date getLastDayOfHalfYear(Date date) {
        LocalDate day = toLocalDate(date);
        return day.getMonthValue() <= 6 ? toDate(LocalDate.of(day.getYear(), 6, 30)) : toDate(LocalDate.of(day.getYear(), 12, 31));
    }

    /** Day of the month, 1 to 31. */
    public static int getDate(Date date) {
        return toLocalDate(date).getDayOfMonth();
    }

    /** Month, 0 (January) to 11. */
    public static int getMonth(Date date) {
        // March gives 2.
        return toLocalDate(date).getMonthValue() - 1;
    }

    public static int getYear(Date date) {
        return toLocalDate(date).getYear();
    }

    /** Days from date2 to date1 (date1 - date2); 0 for the same day. */
    public static int compareDate(Date date1, Date date2) {
        // Positive when date1 is the later day: date1 2024-03-10 and date2 2024-03-01 give 9.
        return (int) ChronoUnit.DAYS.between(toLocalDate(date2), toLocalDate(date1));
    }

    /** Same as {@link #compareDate(Date, Date)}. */
    public static int getDiffInDays(Date date1, Date date2) {
        return compareDate(date1, date2);
    }

    /** Calendar months from the month of date2 to the month of date1, days ignored. */
    public static int getDiffInMonths(Date date1, Date date2) {
        LocalDate d1 = toLocalDate(date1);
        LocalDate d2 = toLocalDate(date2);
        // Days are ignored: date1 2024-01-31 and date2 2023-12-01 give 1.
        return (d1.getYear() * 12 + d1.getMonthValue()) - (d2.getYear() * 12 + d2.getMonthValue());
    }

    /** Full years from date2 to date1, e.g. the age on date1 of someone born on date2. */
    public static int getDiffInYears(Date date1, Date date2) {
        // Only completed years count: born 1990-06-15, the result is 33 on 2024-06-14 and 34 on
        // 2024-06-15.
        return (int) ChronoUnit.YEARS.between(toLocalDate(date2), toLocalDate(date1));
    }

    /** Orders by day; null comes first. */
    public static int compare(Date date1, Date date2) {
        return compareDateWithNull(date1, date2);
    }

    /** Orders by day: -1, 0 or 1; two nulls are equal, null comes before any date. */
    public static int compareDateWithNull(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            // Null sorts before any date.
            return date1 == null ? (date2 == null ? 0 : -1) : 1;
        }
        // LocalDate.compareTo may return the year difference; signum narrows it to -1, 0 or 1.
        return Integer.signum(toLocalDate(date1).compareTo(toLocalDate(date2)));
    }

    /** Same day; two nulls are equal. */
    public static boolean equal(Date date1, Date date2) {
        return compareDateWithNull(date1, date2) == 0;
    }

    /** date1 is a later day than date2; false if either is null. */
    public static boolean after(Date date1, Date date2) {
        // Unlike compare, a null here gives false rather than an order.
        return date1 != null && date2 != null && compareDateWithNull(date1, date2) > 0;
    }

    public static boolean afterOrEqual(Date date1, Date date2) {
        return date1 != null && date2 != null && compareDateWithNull(date1, date2) >= 0;
    }

    public static boolean before(Date date1, Date date2) {
        return date1 != null && date2 != null && compareDateWithNull(date1, date2) < 0;
    }

    public static boolean beforeOrEqual(Date date1, Date date2) {
        return date1 != null && date2 != null && compareDateWithNull(date1, date2) <= 0;
    }

    /** from ≤ date ≤ until, both ends included; a null end is open. */
    public static boolean between(Date date, Date from, Date until) {
        // A null date is never between, even with both ends open.
        return date != null && (from == null || afterOrEqual(date, from)) && (until == null || beforeOrEqual(date, until));
    }

    /** from ≤ date ≤ until for the ends as stored in rows (yyyy-MM-dd); a null end is open. */
    public static boolean between(Date date, String from, String until) {
        return between(date, from == null ? null : parse(from), until == null ? null : parse(until));
    }

    /** The later date; a null is ignored. */
    public static Date max(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return date1 == null ? date2 : date1;
        }
        // Returns one of the arguments as given, time of day included; on the same day, date1.
        return before(date1, date2) ? date2 : date1;
    }

    public static Date max(Date[] dates) {
        Date result = null;
        // A null array throws NullPointerException, an empty one gives null, and null elements are
        // skipped.
        for (Date date : dates) {
            result = max(result, date);
        }
        return result;
    }

    /** The earlier date; a null is ignored. */
    public static Date min(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return date1 == null ? date2 : date1;
        }
        // Returns one of the arguments as given; on the same day, date1.
        return after(date1, date2) ? date2 : date1;
    }

    public static Date min(Date[] dates) {
        Date result = null;
        for (Date date : dates) {
            result = min(result, date);
        }
        return result;
    }

    /** Reads yyyy-MM-dd. */
    public static Date parse(String date) {
        return DateMapper.toDate(date);
    }

    /** A GMT calendar set to the day yyyy-MM-dd. */
    public static Calendar toCalendar(String date) {
        // A GMT calendar, so its fields name the same day as the stored date.
        Calendar calendar = GMTCalendar.getInstance();
        calendar.setTime(DateMapper.toDate(date));
        return calendar;
    }

    /** True when the text is a valid day yyyy-MM-dd. */
    public static boolean validate(String date) {
        // The checks run left to right and stop at the first failure, so trim runs only on text
        // DateMapper accepted. After trimming, the text must have exactly ten characters with a
        // dash at index 4, as in "2024-03-10".
        return DateMapper.toDateOrNull(date) != null && date.trim().length() == 10 && date.trim().charAt(4) == '-';
    }

    /** True when the date is set and lies between the first and the last day the server knows. */
    public static boolean validate(Date date) {
        // Both ends are inclusive, through between.
        return date != null && between(date, VDate.getDateMin(), VDate.getDateMax());
    }

    /** Date and time of an instant on this server's clock: dd.MM.yyyy HH:mm:ss; null gives "". */
    public static String toDateAndTime(Date timestamp) {
        if (timestamp == null) {
            return "";
        }
        // A new SimpleDateFormat on each call, because the class is not thread-safe. It uses the
        // server zone, so a date at midnight GMT shows as 01:00 on a UTC+1 server.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(timestamp);
    }
}
