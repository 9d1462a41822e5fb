/*
 * Immutable error number and default text of one error message, as returned by
 * TranslatableErrorMessage.getErrorDetails.
 */
package com.dravodor.framework.domain.errormessage;

public class ErrorDetails {

	private final int mErrorNumber;
	private final String mDefaultMessage;

	public ErrorDetails(int errorNumber, String defaultMessage) {
		mErrorNumber = errorNumber;
		mDefaultMessage = defaultMessage;
	}

	public int getErrorNumber() {
		return mErrorNumber;
	}

	public String getDefaultMessage() {
		return mDefaultMessage;
	}
}
