package com.dravodor.personnel.domain.reports.wagetax.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class WTExceptionMapper {
	public static BusinessDomainException makeNoDifferencesInTheEPPDomainException() {
		return null;
	}

	public static BusinessDomainException makeUserEmailMissedDomainException() {
		return null;
	}

	public static BusinessDomainException makeUserPhoneMissedDomainException() {
		return null;
	}

	public static BusinessDomainException makeNegativeValuesUseAdjustedLStADomainException() {
		return null;
	}
}
