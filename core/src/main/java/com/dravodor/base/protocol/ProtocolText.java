package com.dravodor.base.protocol;

/**
 * One text of a {@link ProtocolList}: number and default text.
 */
public class ProtocolText {

    private final int mNumber;
    private final String mKey;
    private final String mDefaultString;

    public ProtocolText(int number, String defaultString) {
        mNumber = number;
        // The key is the number's decimal text, so getDefaultString(int) and
        // getDefaultString(String) find the same text.
        mKey = String.valueOf(number);
        mDefaultString = defaultString;
    }

    /** a text addressed by a field key (e.g. the column name a change protocol lists) */
    public ProtocolText(String key, String defaultString) {
        // -1 marks a text that is addressed only by its key and has no number.
        mNumber = -1;
        mKey = key;
        mDefaultString = defaultString;
    }

    public String getKey() {
        return mKey;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getDefaultString() {
        return mDefaultString;
    }
}
