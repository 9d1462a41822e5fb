package com.dravodor.serverbase.basictypes;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * A day of the server's calendar (see {@link DateHelper}), changeable in place: the add methods
 * move this day and return it. {@link #getDateMax()} (2099-12-31) is the open end of a validity
 * period, {@link #getDateMin()} (1900-01-01) its open start.
 */
public class VDate {

    private static final String DATE_MAX = "2099-12-31";
    private static final String DATE_MIN = "1900-01-01";

    private LocalDate mDay;

    /** Today. */
    public VDate() {
        // Today in the JVM's default time zone.
        mDay = LocalDate.now();
    }

    public VDate(Date date) {
        mDay = DateHelper.toLocalDate(date);
    }

    /** From yyyy-MM-dd. */
    public VDate(String date) {
        this(DateMapper.toDate(date));
    }

    /** @param month 0 (January) to 11 */
    public VDate(int year, int month, int day) {
        // LocalDate counts months from 1, hence the +1: VDate(y, 1, 29) is 29 February and throws
        // in a year that is not a leap year.
        mDay = LocalDate.of(year, month + 1, day);
    }

    public Date getDate() {
        return DateHelper.toDate(mDay);
    }

    public int getYear() {
        return mDay.getYear();
    }

    /** 0 (January) to 11. */
    public int getMonth() {
        return mDay.getMonthValue() - 1;
    }

    /** Day of the month, 1 to 31. */
    public int getDay() {
        return mDay.getDayOfMonth();
    }

    public VDate addDays(int days) {
        mDay = mDay.plusDays(days);
        return this;
    }

    public VDate addMonths(int months) {
        // A day missing in the target month becomes its last day: 31 January plus one month is the
        // end of February, and a further month from there does not go back to the 31st.
        mDay = mDay.plusMonths(months);
        return this;
    }

    public VDate addYears(int years) {
        mDay = mDay.plusYears(years);
        return this;
    }

    /**
     * Unlike the other movers it returns nothing, so it cannot be chained.
     */
    public void setDaysToMaximumDayOfMonth() {
        mDay = mDay.withDayOfMonth(mDay.lengthOfMonth());
    }

    /** Moves this day to 1 January of its year. */
    public VDate setDaysToMinimumDayOfYear() {
        mDay = mDay.withDayOfYear(1);
        return this;
    }

    public boolean isFirstDayOfMonth() {
        return mDay.getDayOfMonth() == 1;
    }

    public boolean isLastDayOfMonth() {
        return mDay.getDayOfMonth() == mDay.lengthOfMonth();
    }

    /** yyyy-MM-dd. */
    @Override
    public String toString() {
        return mDay.toString();
    }

    public static Date getDateMax() {
        return DateMapper.toDate(DATE_MAX);
    }

    public static String getDateMaxAsString() {
        return DATE_MAX;
    }

    public static Date getDateMin() {
        return DateMapper.toDate(DATE_MIN);
    }

    /** True for the open end 2099-12-31 (or any later day). */
    public static boolean isDateMax(Date date) {
        // Null is neither an open end nor an open start.
        return date != null && DateHelper.afterOrEqual(date, getDateMax());
    }

    /** True for the open start 1900-01-01 (or any earlier day). */
    public static boolean isDateMin(Date date) {
        return date != null && DateHelper.beforeOrEqual(date, getDateMin());
    }

    /** yyyy-MM-dd; null gives "". */
    public static String toString(Date date) {
        return DateMapper.toString(date);
    }

    /** The present moment. */
    public static Date getCurrentLocalizedDateAndTime() {
        return new Date();
    }

    /** The present time of day on this server: HH:mm:ss. */
    public static String getCurrentLocalizedTime() {
        // In the JVM's default time zone.
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /** Date and time of an instant on this server's clock: dd.MM.yyyy HH:mm:ss (time at 11-19). */
    public static String formatCurrentDateAndTime(Date date) {
        return DateHelper.toDateAndTime(date);
    }
}
