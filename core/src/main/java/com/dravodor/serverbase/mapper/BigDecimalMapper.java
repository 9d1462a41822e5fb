package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe amount helpers. A missing amount (null) counts as zero in calculations and
 * comparisons; texts are read with '.' as decimal point unless separators are given.
 */
public final class BigDecimalMapper {

    public static final BigDecimal ZERO = BigDecimal.ZERO;
    public static final BigDecimal HUNDRED = new BigDecimal(100);

    private static final BigDecimal SIXTY = new BigDecimal(60);

    private BigDecimalMapper() {
    }

    public static boolean isZero(BigDecimal value) {
        // False for null; isZeroOrNull treats a missing amount as zero too.
        return value != null && value.signum() == 0;
    }

    public static boolean isZeroOrNull(BigDecimal value) {
        return value == null || value.signum() == 0;
    }

    /** Compares by value (2.0 equals 2.00); null counts as zero. */
    public static int compareTo(BigDecimal value1, BigDecimal value2) {
        return toBigDecimal(value1).compareTo(toBigDecimal(value2));
    }

    public static BigDecimal add(BigDecimal value1, BigDecimal value2) {
        return toBigDecimal(value1).add(toBigDecimal(value2));
    }

    public static BigDecimal subtract(BigDecimal value1, BigDecimal value2) {
        return toBigDecimal(value1).subtract(toBigDecimal(value2));
    }

    public static BigDecimal negate(BigDecimal value) {
        return toBigDecimal(value).negate();
    }

    public static BigDecimal abs(BigDecimal value) {
        return toBigDecimal(value).abs();
    }

    /** The amount itself, or zero for null. */
    public static BigDecimal toBigDecimal(BigDecimal value) {
        return value == null ? ZERO : value;
    }

    /**
     * Reads a number written with '.' as decimal point, or as the reports print it with ',' as
     * decimal point and '.' between thousands ("14,60", "1.234,56"); null or blank gives null.
     */
    public static BigDecimal toBigDecimal(String value) {
        if (StringMapper.isNullString(value)) {
            return null;
        }
        // Any comma selects ',' as the decimal point and '.' as the thousands separator:
        // "1.234,56" gives 1234.56.
        if (value.indexOf(',') >= 0) {
            return toBigDecimal(value, ',', '.');
        }
        // Without a comma, '.' is the decimal point. A text that is no number throws a
        // NumberFormatException.
        return new BigDecimal(value.trim());
    }

    /**
     * Reads a number written with the given decimal and thousands separators
     * (e.g. "1.234,56" with ',' and '.'); null or blank gives null.
     */
    public static BigDecimal toBigDecimal(String value, char decimalSeparator, char thousandSeparator) {
        if (StringMapper.isNullString(value)) {
            return null;
        }
        StringBuilder plain = new StringBuilder(value.length());
        String text = value.trim();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Thousands separators are dropped wherever they stand; only the decimal separator
            // becomes '.'.
            if (c == thousandSeparator) {
                continue;
            }
            plain.append(c == decimalSeparator ? '.' : c);
        }
        // Other characters pass through, so a stray letter makes BigDecimal throw a
        // NumberFormatException.
        return new BigDecimal(plain.toString());
    }

    public static BigDecimal toBigDecimalZero(BigDecimal value) {
        return toBigDecimal(value);
    }

    /** Like {@link #toBigDecimal(String)}, but null or blank gives zero. */
    public static BigDecimal toBigDecimalZero(String value) {
        BigDecimal result = toBigDecimal(value);
        return result == null ? ZERO : result;
    }

    public static BigDecimal toBigDecimalZero(String value, char decimalSeparator, char thousandSeparator) {
        BigDecimal result = toBigDecimal(value, decimalSeparator, thousandSeparator);
        return result == null ? ZERO : result;
    }

    /** Reads the trimmed text; null or blank gives zero. */
    public static BigDecimal toBigDecimalZeroTrim(String value) {
        return toBigDecimalZero(value == null ? null : value.trim());
    }

    /** The amount as plain text without exponent (e.g. "1200.50"); null gives "". */
    public static String toString(BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }

    /**
     * Converts clock time written as hours.minutes to decimal hours, e.g. 1.45 (1 h 45 min)
     * gives 1.75. Minutes-only values (0.30) work the same way. null gives zero.
     */
    public static BigDecimal realTimeToDecimalTime(BigDecimal realTime) {
        BigDecimal value = toBigDecimal(realTime);
        BigDecimal abs = value.abs();
        // Whole hours are cut toward zero from the absolute value, so the sign is applied once, at
        // the end.
        BigDecimal hours = abs.setScale(0, RoundingMode.DOWN);
        // The two digits after the point are minutes: 1.45 gives 45, 45 / 60 = 0.75, so the result
        // is 1.75.
        BigDecimal minutes = abs.subtract(hours).movePointRight(2);
        // The fraction of an hour is rounded to two places: 20 minutes give 20 / 60 = 0.33.
        BigDecimal result = hours.add(minutes.divide(SIXTY, 2, RoundingMode.HALF_UP));
        // A negative input keeps its sign: -1.45 gives -1.75.
        return value.signum() < 0 ? result.negate() : result;
    }

    /**
     * Converts decimal hours back to clock time hours.minutes, e.g. 2.25 gives 2.15. A minute
     * part that rounds up to 60 carries over into the hours.
     */
    public static BigDecimal decimalTimeToRealTime(BigDecimal decimalTime) {
        BigDecimal value = toBigDecimal(decimalTime);
        BigDecimal abs = value.abs();
        BigDecimal hours = abs.setScale(0, RoundingMode.DOWN);
        // For 2.25, 0.25 × 60 gives 15 minutes. For 1.999 the minutes are 59.94, which rounds to
        // 60 and carries over, giving 2.00.
        BigDecimal minutes = abs.subtract(hours).multiply(SIXTY).setScale(0, RoundingMode.HALF_UP);
        if (minutes.compareTo(SIXTY) >= 0) {
            hours = hours.add(BigDecimal.ONE);
            minutes = minutes.subtract(SIXTY);
        }
        // Whole hours plus minutes / 100 never have more than two places, so UNNECESSARY never
        // throws.
        BigDecimal result = hours.add(minutes.movePointLeft(2)).setScale(2, RoundingMode.UNNECESSARY);
        return value.signum() < 0 ? result.negate() : result;
    }
}
