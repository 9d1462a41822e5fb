package com.dravodor.serverbase.domain.language;

import com.dravodor.serverbase.domain.locale.Locale;

/**
 * A language of texts and printouts (correspondence language, report language).
 */
public interface ILanguage {

    String getObjectid();

    String getCode();

    String getName();

    boolean hasLocale();

    Locale getLocale();
}
