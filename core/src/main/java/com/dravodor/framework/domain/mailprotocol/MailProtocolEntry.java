package com.dravodor.framework.domain.mailprotocol;


/** one mail of a mailing run: to whom, for which account, its subject and the result */
public class MailProtocolEntry {

	private final String mEmail;
	private final String mAccountCode;
	private final String mSubject;
	private final String mMessage;
	private final boolean mSuccessful;

	/**
	 * Immutable. The successful flag is set by the caller and is not checked against the
	 * MailProtocol list the entry goes into.
	 */
	public MailProtocolEntry(String email, String accountCode, String subject, String message, boolean successful) {
		mEmail = email;
		mAccountCode = accountCode;
		mSubject = subject;
		mMessage = message;
		mSuccessful = successful;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getAccountCode() {
		return mAccountCode;
	}

	public String getSubject() {
		return mSubject;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccessful() {
		return mSuccessful;
	}
}
