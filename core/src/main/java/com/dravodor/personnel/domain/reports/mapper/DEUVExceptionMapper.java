package com.dravodor.personnel.domain.reports.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class DEUVExceptionMapper {
	public static BusinessDomainException makeNotAlphabeticalAndAnonymisedDomainException() {
		return null;
	}

	public static BusinessDomainException makeNoGeneratorFoundDomainException() {
		return null;
	}

	public static BusinessDomainException makeNoAccountsFoundDomainException() {
		return null;
	}

	public static BusinessDomainException makeNoDEUVSenderToSelectedCompanyDomainException() {
		return null;
	}
}
