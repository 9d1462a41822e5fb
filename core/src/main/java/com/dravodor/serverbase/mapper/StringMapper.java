package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dravodor.framework.basictypes.ReportMediaType;

/**
 * Null-safe string helpers. Throughout the server a missing string and an empty (or blank)
 * string mean the same thing: {@link #toString(String)} turns null into "" and
 * {@link #isNullString(String)} is true for null, "" and blanks.
 */
public final class StringMapper {

    private StringMapper() {
    }

    public static boolean isNullString(String s) {
        // Trims only for the test, so a text of blanks counts as missing: "  " gives true.
        return s == null || s.trim().isEmpty();
    }

    public static String toString(String s) {
        return s == null ? "" : s;
    }

    /** Any value as text; null gives "", amounts are written without exponent, dates as yyyy-MM-dd. */
    public static String toString(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof BigDecimal) {
            return ((BigDecimal) o).toPlainString();
        }
        if (o instanceof Date) {
            return DateMapper.toString((Date) o);
        }
        return o.toString();
    }

    public static String toStringWithTrim(String s) {
        return s == null ? "" : s.trim();
    }

    /** null, "" and blanks give null; anything else is returned as it is. */
    public static String toStringOrNull(String s) {
        // Non-blank text is returned untrimmed: " a " stays " a ".
        return isNullString(s) ? null : s;
    }

    public static String toStringOrNullWithTrim(String s) {
        return isNullString(s) ? null : s.trim();
    }

    /** Equal when both texts are the same; null counts as "". */
    public static boolean equal(String s1, String s2) {
        return toString(s1).equals(toString(s2));
    }

    public static boolean equalWithTrim(String s1, String s2) {
        return toStringWithTrim(s1).equals(toStringWithTrim(s2));
    }

    /** Compares like {@link String#compareTo(String)}; null counts as "". */
    public static int compareTo(String s1, String s2) {
        return toString(s1).compareTo(toString(s2));
    }

    /** Cuts the text to at most maxLength characters; null gives "". */
    public static String maxLength(String s, int maxLength) {
        String result = toString(s);
        // maxLength must not be negative, or substring throws.
        return result.length() > maxLength ? result.substring(0, maxLength) : result;
    }

    /** Cuts or pads with blanks on the right to exactly length characters. */
    public static String toFixedLength(String s, int length) {
        // The text is cut first, then padded: ("abc", 5) gives "abc  " and ("abcdef", 3) gives
        // "abc".
        StringBuilder result = new StringBuilder(maxLength(s, length));
        while (result.length() < length) {
            result.append(' ');
        }
        return result.toString();
    }

    /** Pads on the left with zeros up to length characters; longer texts stay as they are. */
    public static String fillUpWithZero(String s, int length) {
        return fillUpWithStringLeft(s, length, "0");
    }

    public static String fillUpWithStringLeft(String s, int length, String fill) {
        StringBuilder result = new StringBuilder(toString(s));
        while (result.length() < length) {
            // Inserts the fill text at the front until the length is reached: ("7", 4, "0") gives
            // "0007".
            result.insert(0, fill);
        }
        return result.toString();
    }

    /** Replaces every occurrence of the text oldSub (taken literally); null texts count as "". */
    public static String replaceAllSubString(String s, String oldSub, String newSub) {
        // An empty oldSub would match between every two characters, so the text is returned
        // unchanged instead.
        if (s == null || oldSub == null || oldSub.isEmpty()) {
            return toString(s);
        }
        // A null newSub deletes the occurrences.
        return s.replace(oldSub, toString(newSub));
    }

    /** Replaces the first occurrence of the text oldSub (taken literally). */
    public static String replaceSubString(String s, String oldSub, String newSub) {
        String result = toString(s);
        if (oldSub == null || oldSub.isEmpty()) {
            return result;
        }
        int pos = result.indexOf(oldSub);
        if (pos < 0) {
            return result;
        }
        // Only the first match is replaced: ("a-b-c", "-", "+") gives "a+b-c".
        return result.substring(0, pos) + toString(newSub) + result.substring(pos + oldSub.length());
    }

    /**
     * Drops every character listed in chars; the rest keep their order. A null text gives "".
     */
    public static String removeChars(String s, char[] chars) {
        String source = toString(s);
        StringBuilder result = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            boolean remove = false;
            for (char r : chars) {
                if (c == r) {
                    remove = true;
                    break;
                }
            }
            if (!remove) {
                result.append(c);
            }
        }
        return result.toString();
    }

    public static String toUpperCase(String s) {
        // The case mapping uses the JVM default locale.
        return toString(s).toUpperCase();
    }

    /** Keeps only the digits of the text; a text without digits gives "0". */
    public static String makeDecimalString(String s) {
        String source = toString(s);
        StringBuilder result = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                result.append(c);
            }
        }
        // Signs and decimal points are dropped as well: "-12.5" gives "125".
        return result.length() == 0 ? "0" : result.toString();
    }

    /** True when the text is not empty and consists of the digits 0-9 only. */
    public static boolean isNumericValue(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII digits count; a sign, a blank or a decimal point makes the text
            // non-numeric.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits the text into pieces of at most length characters. Always returns at least one
     * piece (an empty text gives one empty piece).
     */
    public static String[] split(String s, int length) {
        String source = toString(s);
        List<String> result = new ArrayList<>();
        // length must be positive. The last piece holds the rest: ("abcde", 2) gives "ab", "cd"
        // and "e".
        for (int pos = 0; pos < source.length(); pos += length) {
            result.add(source.substring(pos, Math.min(source.length(), pos + length)));
        }
        if (result.isEmpty()) {
            result.add("");
        }
        return result.toArray(new String[0]);
    }

    /**
     * DEUEV notation of a name or address part: upper case, with the German umlauts and sharp s
     * written out (Ä → AE, Ö → OE, Ü → UE, ß → SS).
     */
    public static String toDeuevString(String s) {
        String source = toString(s);
        StringBuilder result = new StringBuilder(source.length() + 4);
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            switch (c) {
                case 'ä': case 'Ä': result.append("AE"); break;
                case 'ö': case 'Ö': result.append("OE"); break;
                case 'ü': case 'Ü': result.append("UE"); break;
                // Character.toUpperCase leaves ß unchanged, so it needs its own case.
                case 'ß': result.append("SS"); break;
                // Other letters are only upper-cased, so é becomes É.
                default: result.append(Character.toUpperCase(c));
            }
        }
        return result.toString();
    }

    /**
     * Makes a text printable by a report of the given medium. PDF reports render text fields as
     * styled text, so the markup characters are escaped; CSV, Excel and database output take the
     * text unchanged. null gives "".
     */
    public static String toJasperString(String s, ReportMediaType mediaType) {
        String source = toString(s);
        // Any medium other than PDF, null included, gets the text as it is.
        if (mediaType != ReportMediaType.PDF) {
            return source;
        }
        StringBuilder result = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            switch (c) {
                // '&' is escaped as well, so a text already containing "&lt;" prints literally
                // instead of as '<'.
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
