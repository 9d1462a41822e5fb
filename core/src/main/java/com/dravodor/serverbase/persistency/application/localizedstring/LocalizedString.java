/*
 * Pairs a fixed language object id with a text that only this package can change, through setText.
 * getLanguage resolves the id through LanguageManager on each call instead of keeping the
 * Language.
 */
package com.dravodor.serverbase.persistency.application.localizedstring;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;

/**
 * A text in one language.
 */
public class LocalizedString {

    private final String mOidLanguage;
    private String mText;

    public LocalizedString(String oidLanguage, String text) {
        mOidLanguage = oidLanguage;
        mText = text;
    }

    public String getOidLanguage() {
        return mOidLanguage;
    }

    public Language getLanguage() {
        return LanguageManager.getInstance().getLanguage(mOidLanguage);
    }

    public String getText() {
        return mText;
    }

    void setText(String text) {
        mText = text;
    }
}
