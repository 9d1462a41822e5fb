package com.dravodor.serverbase.language;

/**
 * IDL union: a language or none. {@link #discriminator()} is true when a language is set.
 */
public class optLanguage {

    private boolean mDiscriminator;
    private LanguageStruct mLanguage;

    public boolean discriminator() {
        return mDiscriminator;
    }

    public LanguageStruct language() {
        // Reading the language of an empty union throws instead of returning null.
        if (!mDiscriminator) {
            throw new IllegalStateException("optLanguage holds no language");
        }
        return mLanguage;
    }

    public void language(LanguageStruct language) {
        // Setting a language, even null, marks the union as holding one.
        mDiscriminator = true;
        mLanguage = language;
    }

    public void __default() {
        mDiscriminator = false;
        mLanguage = null;
    }
}
