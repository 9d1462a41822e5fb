package com.dravodor.personnel.domain.eau.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class EauExceptionMapper {
	public static BusinessDomainException makeMissingResponseForSuccessionException() {
		return null;
	}

	public static BusinessDomainException makeSuccessionNotAllowedException() {
		return null;
	}

	public static BusinessDomainException makeRetryNotAllowedException() {
		return null;
	}

	public static BusinessDomainException makeCancellationNotAllowedDaysLaterDomainException(String string, int iValue, Object aobject) {
		return null;
	}

	public BusinessDomainException makeNoDeleteAllowedDomainException(String string) {
		return null;
	}

	public BusinessDomainException makeCancellationNotAllowedDomainException(String string) {
		return null;
	}
}
