package com.dravodor.personnel.domain.reports.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class PaymentExceptionMapper {
	public static BusinessDomainException makeMissingAuszahlungsbetragOrCompHF(String[] strings) {
		return null;
	}

	public static BusinessDomainException makeNoNameForPaymentDomainException() {
		return null;
	}

	public static BusinessDomainException makeNameOfPaymentToLongDomainException() {
		return null;
	}

	public static Throwable makeDuplicateName(String string) {
		return null;
	}

	public static Throwable makeWrongCharName(String string) {
		return null;
	}

	public static BusinessDomainException makeNoCompHealthFundSVBankDomainException(String string) {
		return null;
	}
}
