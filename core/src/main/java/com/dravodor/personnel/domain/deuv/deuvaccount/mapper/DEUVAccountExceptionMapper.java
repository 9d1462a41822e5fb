package com.dravodor.personnel.domain.deuv.deuvaccount.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class DEUVAccountExceptionMapper {
	public static BusinessDomainException makeMissDEUVStartException() {
		return null;
	}

	public static BusinessDomainException makeMissValueTypeDomainException(int iValue) {
		return null;
	}

	public static BusinessDomainException makeMissReferenceException(String string) {
		return null;
	}

	public static BusinessDomainException makeMissDEUVRecipientException(String string) {
		return null;
	}
}
