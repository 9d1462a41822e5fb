/*
 * Pairs a language id with its text; the no-argument form starts both as empty strings, not null.
 */
package com.dravodor.serverbase.language;

/**
 * A text in one language (IDL struct).
 */
public class LocalizedStringStruct {

    public String oidLanguage;
    public String text;

    public LocalizedStringStruct() {
        this("", "");
    }

    public LocalizedStringStruct(String oidLanguage, String text) {
        this.oidLanguage = oidLanguage;
        this.text = text;
    }
}
