package com.dravodor.serverbase.persistency.application.localizedstring;

import com.dravodor.serverbase.language.LocalizedStringStruct;

/**
 * Maps the client's texts into a {@link LocalizedStringContainer}.
 */
public final class LocalizedStringMapper {

    private LocalizedStringMapper() {
    }

    /** Sets each given text in its language; texts of other languages stay. */
    public static void toContainer(LocalizedStringStruct[] strings, LocalizedStringContainer container) {
        // A null array throws NullPointerException. A language given twice ends with its last
        // text.
        for (LocalizedStringStruct each : strings) {
            container.setString(each.oidLanguage, each.text);
        }
    }
}
