package com.dravodor.serverbase.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Date;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.domain.language.Language;

/**
 * Converts dates to and from text. A date of the server is the day at midnight GMT (see
 * {@link DateHelper}); its standard text form is yyyy-MM-dd. null dates give "".
 */
public final class DateMapper {

    private static final String ISO = "yyyy-MM-dd";

    private DateMapper() {
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made on every call, because its instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Server dates are midnight GMT. Formatting them in a zone west of Greenwich would show
        // the previous day.
        format.setTimeZone(DateHelper.GMT);
        return format.format(date);
    }

    private static Date parse(String text, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(DateHelper.GMT);
        // Strict parsing rejects dates such as 2024-02-30 instead of rolling them over into March.
        format.setLenient(false);
        // Surrounding blanks are trimmed before parsing.
        return format.parse(text.trim());
    }

    /** yyyy-MM-dd, e.g. "2024-03-31". */
    public static String toString(Date date) {
        return format(date, ISO);
    }

    /** The date in the medium date format of the language's locale (German: 31.03.2024). */
    public static String toString(Language language, Date date) {
        if (date == null) {
            return "";
        }
        java.util.Locale locale = language == null || !language.hasLocale()
                ? java.util.Locale.getDefault() : language.getLocale().getJavaLocale();
        return DateHelper.toLocalDate(date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale));
    }

    /** Reads yyyy-MM-dd; null or blank gives null, any other text throws an ApplicationException. */
    public static Date toDate(String text) {
        if (StringMapper.isNullString(text)) {
            return null;
        }
        try {
            return parse(text, ISO);
        } catch (ParseException e) {
            // The ParseException is kept as the cause, and the message names the rejected text.
            throw new ApplicationException("Invalid date [" + text + "], expected " + ISO, e);
        }
    }

    /** Reads yyyy-MM-dd or dd.MM.yyyy; anything that is no valid date gives null. */
    public static Date toDateOrNull(String text) {
        if (StringMapper.isNullString(text)) {
            return null;
        }
        // ISO is tried first. Under strict parsing "31.03.2024" fails ISO and is then read as
        // dd.MM.yyyy.
        for (String pattern : new String[] {ISO, "dd.MM.yyyy"}) {
            try {
                return parse(text, pattern);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static String toDDMMYYYYPointSeparationString(Date date) {
        return format(date, "dd.MM.yyyy");
    }

    public static String toDDMMYYPointSeparationString(Date date) {
        return format(date, "dd.MM.yy");
    }

    public static String toDDMMPointSeparationString(Date date) {
        return format(date, "dd.MM");
    }

    /** "dd.MM." with a closing point. */
    public static String toDDMMPointEndPointSeparationString(Date date) {
        return format(date, "dd.MM.");
    }

    public static String toMMYYYYPointSeparationString(Date date) {
        return format(date, "MM.yyyy");
    }

    public static String toDDMMYYYYString(Date date) {
        // No separators: 31 March 2024 gives "31032024".
        return format(date, "ddMMyyyy");
    }

    public static String toYYYYMMDDString(Date date) {
        return format(date, "yyyyMMdd");
    }

    public static String toYYYYString(Date date) {
        return format(date, "yyyy");
    }
}
