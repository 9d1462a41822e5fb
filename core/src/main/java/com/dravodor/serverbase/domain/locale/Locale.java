package com.dravodor.serverbase.domain.locale;

/**
 * A locale of the client's translations (row of LOCALE_T), e.g. code "de_DE" or "en". The code
 * names the language of resource translations and gives number and date formats.
 */
public class Locale {

    private final String mObjectid;
    private final String mCode;
    private final String mDescription;

    public Locale(String objectid, String code, String description) {
        mObjectid = objectid;
        mCode = code;
        mDescription = description;
    }

    public String getObjectid() {
        return mObjectid;
    }

    public String getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    /** The Java locale of the code ("de_DE", "de-DE" or "de"). */
    public java.util.Locale getJavaLocale() {
        // Trims the code and turns underscores into hyphens, so "de_DE " becomes the tag "de-DE".
        // The code must not be null.
        return java.util.Locale.forLanguageTag(mCode.trim().replace('_', '-'));
    }

    @Override
    public boolean equals(Object other) {
        // Equal by code alone; the object id and description are ignored. The code must not be
        // null.
        return other instanceof Locale && mCode.equals(((Locale) other).mCode);
    }

    @Override
    public int hashCode() {
        return mCode.hashCode();
    }

    @Override
    public String toString() {
        return mCode;
    }
}
