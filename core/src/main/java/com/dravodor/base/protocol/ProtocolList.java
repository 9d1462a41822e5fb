package com.dravodor.base.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * The protocol texts of a class (e.g. the names of the fields a change protocol lists), by number.
 */
public class ProtocolList {

    private final String mClassName;
    private final Map<String, String> mTexts = new HashMap<>();

    public ProtocolList(String className, ProtocolText[] texts) {
        mClassName = className;
        add(texts);
    }

    /** adds texts (e.g. those of a dependent class) to the list */
    public void add(ProtocolText[] texts) {
        for (ProtocolText text : texts) {
            // A later text with the same key replaces the earlier one, so added texts win over
            // those given first.
            mTexts.put(text.getKey(), text.getDefaultString());
        }
    }

    public String getClassName() {
        return mClassName;
    }

    /** The default text of the number, or "". */
    public String getDefaultString(int number) {
        // The number is looked up by its decimal string, the same key that ProtocolText(int,
        // String) stores.
        return mTexts.getOrDefault(String.valueOf(number), "");
    }

    /** The default text of the key, or "". */
    public String getDefaultString(String key) {
        return mTexts.getOrDefault(key, "");
    }
}
