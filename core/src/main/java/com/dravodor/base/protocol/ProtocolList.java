package com.dravodor.base.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * The protocol texts of a class (e.g. the names of the fields a change protocol lists), by number.
 */
public class ProtocolList {

    private final String mClassName;
    private final Map<Integer, String> mTexts = new HashMap<>();

    public ProtocolList(String className, ProtocolText[] texts) {
        mClassName = className;
        for (ProtocolText text : texts) {
            mTexts.put(text.getNumber(), text.getDefaultString());
        }
    }

    public String getClassName() {
        return mClassName;
    }

    /** The default text of the number, or "". */
    public String getDefaultString(int number) {
        return mTexts.getOrDefault(number, "");
    }
}
