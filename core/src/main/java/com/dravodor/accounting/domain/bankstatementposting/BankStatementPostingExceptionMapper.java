package com.dravodor.accounting.domain.bankstatementposting;


public class BankStatementPostingExceptionMapper {

	public static Object makeWrongNumberOfFieldsDomainException(String arg0) {
		throw new UnsupportedOperationException("BankStatementPostingExceptionMapper.makeWrongNumberOfFieldsDomainException");
	}

	public static Object makeInvalidValueInDateFieldDomainException(String arg0) {
		throw new UnsupportedOperationException("BankStatementPostingExceptionMapper.makeInvalidValueInDateFieldDomainException");
	}

	public static Object makeInvalidValueInTextFieldDomainException(String arg0) {
		throw new UnsupportedOperationException("BankStatementPostingExceptionMapper.makeInvalidValueInTextFieldDomainException");
	}

	public static Object makeInvalidValueInAmountFieldDomainException(String arg0) {
		throw new UnsupportedOperationException("BankStatementPostingExceptionMapper.makeInvalidValueInAmountFieldDomainException");
	}
}
