/*
 * Builds the domain exceptions of mailing, each in domain "Mail" with its own number and an
 * English default text. The second argument is a method name given as text.
 */
package com.dravodor.framework.domain.mail;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mail.MailException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The errors of sending documents by mail. */
public final class MailExceptionMapper {

	private static final String DOMAIN = "Mail";

	private MailExceptionMapper() {
	}

	public static BusinessDomainException makeMailFailedDomainException(MailException e) {
		// String.valueOf turns a missing exception message into the text "null" instead of
		// failing.
		return ExceptionMapper.makeDomainException(DOMAIN, "MailManager.send", String.valueOf(e.getMessage()), 1,
				"The mail could not be sent.");
	}

	public static BusinessDomainException makeNoFromDomainException() {
		// Named after MailChecker.getCheckedEmailAddress, which returns null for a blank or
		// unparsable address.
		return ExceptionMapper.makeDomainException(DOMAIN, "MailChecker.getCheckedEmailAddress", "", 2,
				"There is no valid sender mail address.");
	}

	public static BusinessDomainException makeNoToDomainException() {
		return ExceptionMapper.makeDomainException(DOMAIN, "MailChecker.wrongEmailAddress", "", 3,
				"There is no valid recipient mail address.");
	}

	public static BusinessDomainException makeNoCCDomainException() {
		return ExceptionMapper.makeDomainException(DOMAIN, "MailChecker.hasWrongEmailAddresses", "", 4,
				"One of the CC mail addresses is not valid.");
	}
}
