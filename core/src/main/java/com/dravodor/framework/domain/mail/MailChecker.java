package com.dravodor.framework.domain.mail;

import com.dravodor.base.mail.EmailAddress;

public class MailChecker {

	public static EmailAddress getCheckedEmailAddress(String arg0) {
		throw new UnsupportedOperationException("MailChecker.getCheckedEmailAddress");
	}

	public static boolean wrongEmailAddress(String arg0) {
		throw new UnsupportedOperationException("MailChecker.wrongEmailAddress");
	}

	public static boolean hasWrongEmailAddresses(String arg0) {
		throw new UnsupportedOperationException("MailChecker.hasWrongEmailAddresses");
	}

	public static Object getWrongEmailAddresses(String arg0) {
		throw new UnsupportedOperationException("MailChecker.getWrongEmailAddresses");
	}
}
