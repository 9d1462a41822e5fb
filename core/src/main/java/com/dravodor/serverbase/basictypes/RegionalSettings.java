package com.dravodor.serverbase.basictypes;

/**
 * Number and date format that a report uses instead of the one of its language (e.g. for CSV
 * output read by a spreadsheet of the server's region).
 */
public class RegionalSettings {

    private final char mDecimalSeparator;
    private final char mThousandSeparator;
    private final String mDatePattern;

    /**
     * Nothing is checked here; a bad date pattern fails only when a format is built from it.
     */
    public RegionalSettings(char decimalSeparator, char thousandSeparator, String datePattern) {
        mDecimalSeparator = decimalSeparator;
        mThousandSeparator = thousandSeparator;
        mDatePattern = datePattern;
    }

    public char getDecimalSeparator() {
        return mDecimalSeparator;
    }

    public char getThousandSeparator() {
        return mThousandSeparator;
    }

    /** A {@link java.text.SimpleDateFormat} pattern, e.g. dd.MM.yyyy. */
    public String getDatePattern() {
        return mDatePattern;
    }
}
