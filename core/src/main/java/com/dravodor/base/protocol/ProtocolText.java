package com.dravodor.base.protocol;

/**
 * One text of a {@link ProtocolList}: number and default text.
 */
public class ProtocolText {

    private final int mNumber;
    private final String mDefaultString;

    public ProtocolText(int number, String defaultString) {
        mNumber = number;
        mDefaultString = defaultString;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getDefaultString() {
        return mDefaultString;
    }
}
