package com.dravodor.personnel.domain.reports.certificate.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class CertificateExceptionMapper {
	public static BusinessDomainException makeDaysFalseDomainException(String string) {
		return null;
	}
}
