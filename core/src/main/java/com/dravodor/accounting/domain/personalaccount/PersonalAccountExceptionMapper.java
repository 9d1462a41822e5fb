package com.dravodor.accounting.domain.personalaccount;


public class PersonalAccountExceptionMapper {

	public static Object makeDefaultBankAddressRequiredDomainException(String arg0) {
		throw new UnsupportedOperationException("PersonalAccountExceptionMapper.makeDefaultBankAddressRequiredDomainException");
	}
}
