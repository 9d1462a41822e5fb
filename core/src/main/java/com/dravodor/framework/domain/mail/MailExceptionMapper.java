package com.dravodor.framework.domain.mail;

import com.dravodor.base.mail.MailException;

public class MailExceptionMapper {

	public static Throwable makeMailFailedDomainException(MailException arg0) {
		throw new UnsupportedOperationException("MailExceptionMapper.makeMailFailedDomainException");
	}

	public static Throwable makeNoFromDomainException() {
		throw new UnsupportedOperationException("MailExceptionMapper.makeNoFromDomainException");
	}

	public static Throwable makeNoToDomainException() {
		throw new UnsupportedOperationException("MailExceptionMapper.makeNoToDomainException");
	}

	public static Throwable makeNoCCDomainException() {
		throw new UnsupportedOperationException("MailExceptionMapper.makeNoCCDomainException");
	}
}
