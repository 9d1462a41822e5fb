/*
 * Builds the business domain exceptions for errors in a statement file. Each is created under the
 * domain name DOMAIN with its own code, AsciiTransferImporter.getNext as its origin, and an
 * English message that includes the offending value. The factories only create the exception;
 * throwing it is left to callers.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Domain errors of the bank statement import. */
public final class BankStatementPostingExceptionMapper {

	/**
	 * Each of the codes below is used by exactly one factory, so together with DOMAIN they tell
	 * the four errors apart.
	 */
	public static final String DOMAIN = "BankStatementPosting";
	public static final int WRONG_NUMBER_OF_FIELDS = 1;
	public static final int INVALID_VALUE_IN_DATE_FIELD = 2;
	public static final int INVALID_VALUE_IN_TEXT_FIELD = 3;
	public static final int INVALID_VALUE_IN_AMOUNT_FIELD = 4;

	private BankStatementPostingExceptionMapper() {
	}

	public static BusinessDomainException makeWrongNumberOfFieldsDomainException(String lineNumber) {
		return ExceptionMapper.makeDomainException(DOMAIN, "AsciiTransferImporter.getNext", lineNumber,
				WRONG_NUMBER_OF_FIELDS, "Line " + lineNumber + " has not the number of fields of the transfer format");
	}

	/**
	 * Plain string concatenation, so a null value appears as the text null in the message.
	 */
	public static BusinessDomainException makeInvalidValueInDateFieldDomainException(String value) {
		return ExceptionMapper.makeDomainException(DOMAIN, "AsciiTransferImporter.getNext", value,
				INVALID_VALUE_IN_DATE_FIELD, "Invalid value in a date field: " + value);
	}

	public static BusinessDomainException makeInvalidValueInTextFieldDomainException(String value) {
		return ExceptionMapper.makeDomainException(DOMAIN, "AsciiTransferImporter.getNext", value,
				INVALID_VALUE_IN_TEXT_FIELD, "Invalid value in a text field: " + value);
	}

	public static BusinessDomainException makeInvalidValueInAmountFieldDomainException(String value) {
		return ExceptionMapper.makeDomainException(DOMAIN, "AsciiTransferImporter.getNext", value,
				INVALID_VALUE_IN_AMOUNT_FIELD, "Invalid value in an amount field: " + value);
	}
}
