package com.dravodor.personnel.domain.elo2.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class Elo2ExceptionMapper {
	public static BusinessDomainException makeManualAccountCreationNotPossibleDomainException(String string) {
		return null;
	}

	public static BusinessDomainException makeEmployerTaxNumberTooLongDomainException(String string) {
		return null;
	}

	public static BusinessDomainException makeNoCompanyFoundForTaxidDomainException(String string, String string2) {
		return null;
	}
}
