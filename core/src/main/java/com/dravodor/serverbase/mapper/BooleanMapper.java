package com.dravodor.serverbase.mapper;

import com.dravodor.serverbase.domain.language.Language;

/**
 * Booleans are stored as "T" (true) and "F" (false).
 */
public final class BooleanMapper {

    public static final String TRUE = "T";
    public static final String FALSE = "F";

    private BooleanMapper() {
    }

    public static String toString(boolean value) {
        return value ? TRUE : FALSE;
    }

    /** The yes/no word of the language (German "Ja"/"Nein", otherwise "Yes"/"No"); null gives "". */
    public static String toString(Language language, Boolean value) {
        if (value == null) {
            return "";
        }
        // Only a language whose locale has the Java language "de" gets German words. A null
        // language or one without a locale gets English.
        boolean german = language != null && language.hasLocale()
                && "de".equals(language.getLocale().getJavaLocale().getLanguage());
        if (german) {
            return value ? "Ja" : "Nein";
        }
        return value ? "Yes" : "No";
    }

    /** "T" is true; so are "true", "J", "Y" and "1" (any case). Everything else, null included, is false. */
    public static boolean toBoolean(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        // Surrounding blanks are ignored. "1" has no case, so plain equals is enough.
        return TRUE.equalsIgnoreCase(v) || "true".equalsIgnoreCase(v) || "J".equalsIgnoreCase(v)
                || "Y".equalsIgnoreCase(v) || "1".equals(v);
    }

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
