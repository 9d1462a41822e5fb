package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.locale.Locale;

/**
 * Formats amounts with the separators of a locale (or of forced regional settings) and a
 * fixed number of decimal places, rounding half up. Reports get it as a parameter.
 */
public class BigDecimalFormatter {

    private static final int DEFAULT_DECIMAL_PLACES = 2;

    private char mDecimalSeparator;
    private char mGroupingSeparator;
    private int mDecimalPlaces;

    /** Separators of this server's locale, two decimal places. */
    public BigDecimalFormatter() {
        // The cast selects the Locale constructor; a null locale means the JVM default.
        this((Locale) null, DEFAULT_DECIMAL_PLACES);
    }

    public BigDecimalFormatter(Locale locale) {
        this(locale, DEFAULT_DECIMAL_PLACES);
    }

    public BigDecimalFormatter(Locale locale, int decimalPlaces) {
        setLocale(locale);
        mDecimalPlaces = decimalPlaces;
    }

    /**
     * Takes the configured separators and ignores every locale.
     */
    public BigDecimalFormatter(RegionalSettings settings) {
        mDecimalSeparator = settings.getDecimalSeparator();
        mGroupingSeparator = settings.getThousandSeparator();
        mDecimalPlaces = DEFAULT_DECIMAL_PLACES;
    }

    /** A copy of the given formatter (same separators and decimal places). */
    public BigDecimalFormatter(BigDecimalFormatter other) {
        mDecimalSeparator = other.mDecimalSeparator;
        mGroupingSeparator = other.mGroupingSeparator;
        mDecimalPlaces = other.mDecimalPlaces;
    }

    public void setLocale(Locale locale) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(
                locale == null ? java.util.Locale.getDefault() : locale.getJavaLocale());
        mDecimalSeparator = symbols.getDecimalSeparator();
        mGroupingSeparator = symbols.getGroupingSeparator();
    }

    public void setDecimalPlaces(int decimalPlaces) {
        mDecimalPlaces = decimalPlaces;
    }

    /** e.g. 1234.5 → "1.234,50" (German); null gives "0,00". */
    public String toString(BigDecimal value) {
        return toString(value, mDecimalPlaces);
    }

    public String toString(BigDecimal value, int decimalPlaces) {
        // Rounds to the wanted places before formatting, so 2.345 with two places becomes 2.35.
        // null is formatted as zero.
        BigDecimal v = BigDecimalMapper.toBigDecimal(value).setScale(decimalPlaces, RoundingMode.HALF_UP);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(mDecimalSeparator);
        symbols.setGroupingSeparator(mGroupingSeparator);
        // The minus sign is always '-', whatever the locale uses.
        symbols.setMinusSign('-');
        // Groups of three digits and at least one integer digit, so 0.5 prints as "0,50" (German),
        // not ",50".
        StringBuilder pattern = new StringBuilder("#,##0");
        // With zero places no decimal separator is printed: 1234.5 gives "1.235" (German).
        if (decimalPlaces > 0) {
            pattern.append('.');
            for (int i = 0; i < decimalPlaces; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), symbols);
        // Uses the same mode as the setScale above, so the two roundings cannot disagree.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(v);
    }

    /** Like {@link #toString(BigDecimal)}, but null gives "". */
    public String toStringAcceptingNull(BigDecimal value) {
        return value == null ? "" : toString(value);
    }
}
