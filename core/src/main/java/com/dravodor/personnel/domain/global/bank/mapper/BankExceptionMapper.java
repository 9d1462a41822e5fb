/*
 * Builds the business domain exceptions for a missing account number and a missing IBAN, each
 * under the class name "PYBank" with its own number, 1 and 2, and an English message text.
 */
package com.dravodor.personnel.domain.global.bank.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class BankExceptionMapper {
	private static final String CLASS_GENERAL = "PYBank";

	public static BusinessDomainException makeAccountNumberMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAccountNumberMissingDomainException", "", 1, "Account Number Missing");
	}

	public static BusinessDomainException makeIBANMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeIBANMissingDomainException", "", 2, "IBANMissing");
	}
}
