/*
 * Immutable reason for a refusal: the message, the refused user and the licence limit that was
 * exceeded. The three factories build the message for the standard, query and web limits.
 */
package com.dravodor.base.session;

/**
 * Why a session was refused.
 */
public class VetoEvent {

    private final String mMessage;
    private final String mUserCode;
    private final int mMaxUsers;

    public VetoEvent(String message, String userCode, int maxUsers) {
        mMessage = message;
        mUserCode = userCode;
        mMaxUsers = maxUsers;
    }

    public static VetoEvent makeMaxStandardUserExceededEvent(int maxUsers, String userCode) {
        // For example, maxUsers 5 and user ABC give "The licence allows 5 concurrent users; user
        // ABC cannot log in".
        return new VetoEvent("The licence allows " + maxUsers + " concurrent users; user " + userCode
                + " cannot log in", userCode, maxUsers);
    }

    public static VetoEvent makeMaxQueryUserExceededEvent(int maxUsers, String userCode) {
        return new VetoEvent("The licence allows " + maxUsers + " query users; user " + userCode
                + " cannot log in", userCode, maxUsers);
    }

    public static VetoEvent makeMaxWebUserExceededEvent(int maxUsers, String userCode) {
        return new VetoEvent("The licence allows " + maxUsers + " web users; user " + userCode
                + " cannot log in", userCode, maxUsers);
    }

    public String getMessage() {
        return mMessage;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public int getMaxUsers() {
        return mMaxUsers;
    }

    @Override
    public String toString() {
        // The message alone, which SessionVetoException also uses as its text.
        return mMessage;
    }
}
