package com.dravodor.base.exception;

/**
 * Checked exception for a violated business rule. It carries the error domain (the error list
 * the number belongs to, e.g. "PYMitarbeiter"), the error number within that domain, the server
 * method that raised it and the offending value(s), so that the client can translate and show it.
 */
public class BusinessDomainException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int mErrorNumber;
    private final String mServerMethod;
    private final String mDomain;
    private final String mValues;

    /**
     * Nothing is checked, so any field may be null.
     */
    public BusinessDomainException(String message, int errorNumber, String serverMethod, String domain, String values) {
        super(message);
        mErrorNumber = errorNumber;
        mServerMethod = serverMethod;
        mDomain = domain;
        mValues = values;
    }

    public int getErrorNumber() {
        return mErrorNumber;
    }

    public String getServerMethod() {
        return mServerMethod;
    }

    public String getDomain() {
        return mDomain;
    }

    /**
     * This may return null; getValuesAsString gives "" instead.
     */
    public String getValues() {
        return mValues;
    }

    public String getValuesAsString() {
        return mValues == null ? "" : mValues;
    }

    @Override
    public String toString() {
        // An example result is "...BusinessDomainException: [PYMitarbeiter 12] text (4711) at
        // save". Empty values and an empty server method are left out.
        return getClass().getName() + ": [" + mDomain + " " + mErrorNumber + "] " + getMessage()
                + (mValues == null || mValues.isEmpty() ? "" : " (" + mValues + ")")
                + (mServerMethod == null || mServerMethod.isEmpty() ? "" : " at " + mServerMethod);
    }
}
