package com.dravodor.base.error;

/**
 * One entry of an {@link ErrorList}: error number and default (untranslated) text.
 */
public class ErrorMessage {

    private final int mNumber;
    private final String mDefaultString;

    /**
     * A null default text is allowed; ErrorList.getDefaultString then gives "" for that number.
     */
    public ErrorMessage(int number, String defaultString) {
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
