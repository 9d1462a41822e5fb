package com.dravodor.serverbase.domain.locale;

import com.dravodor.serverbase.domain.language.Language;

/**
 * Spring bean "localePersistencyManager".
 */
public interface ILocalePersistencyManager {

    /** The locale with the object id, or null. */
    Locale getLocale(String objectid);

    /** The locale of the language (its number and date formats), or null if it has none. */
    Locale getLocale(Language language);

    /** True when the language has a locale that exists, i.e. its texts can be translated. */
    boolean getLocalesContainsLanguage(Language language);
}
