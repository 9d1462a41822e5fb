/*
 * Builds the business-domain exceptions of personal accounts under the domain name
 * "PersonalAccount".
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Domain errors of the personal accounts. */
public final class PersonalAccountExceptionMapper {

	public static final String DOMAIN = "PersonalAccount";
	public static final int DEFAULT_BANK_ADDRESS_REQUIRED = 1;

	/**
	 * The private constructor keeps the class from being instantiated; it has only static members.
	 */
	private PersonalAccountExceptionMapper() {
	}

	/**
	 * Tags the exception with check context "PersonalAccount.check", the account code and error
	 * number DEFAULT_BANK_ADDRESS_REQUIRED; the code is also put into the message.
	 */
	public static BusinessDomainException makeDefaultBankAddressRequiredDomainException(String code) {
		return ExceptionMapper.makeDomainException(DOMAIN, "PersonalAccount.check", code,
				DEFAULT_BANK_ADDRESS_REQUIRED, "The personal account " + code + " needs a default bank address");
	}
}
