package com.dravodor.personnel.domain.reports.wagetaxcertificate.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class WTCExceptionMapper {
	public static BusinessDomainException makeNoLStBsToCreateException() {
		return null;
	}

	public static Throwable makeNoETINforEmployee(String string) {
		return null;
	}

	public static BusinessDomainException makeUserEmailMissedDomainException() {
		return null;
	}

	public static BusinessDomainException makeUserPhoneMissedDomainException() {
		return null;
	}
}
