/*
 * Error catalogue of the e-audit export: each constant wraps its number and its message text in
 * one ErrorDetails, and every constant reports the EAUDIT error domain.
 */
package com.dravodor.accounting.domain.eaudit.validation;

import com.dravodor.base.error.ErrorDomain;
import com.dravodor.framework.domain.errormessage.ErrorDetails;
import com.dravodor.framework.domain.errormessage.TranslatableErrorMessage;

/** The errors of an e-audit export; {0} is the account code or the value concerned. */
public enum EAuditErrorMessage implements TranslatableErrorMessage {

	/**
	 * The numbers run 1 to 7, one per constant; {0} appears only in the texts of
	 * ACCOUNT_DESCRIPTION_MISSING and ACCOUNT_NOT_FOUND.
	 */
	ACCOUNT_DESCRIPTION_MISSING(1, "The account {0} has no description."),
	SENDER_NUMBER_MISSING(2, "The sender number is missing."),
	RECEIVER_NUMBER_MISSING(3, "The receiver number is missing."),
	AUDITED_COMPANY_NUMBER_MISSING(4, "The company number of the audited company is missing."),
	ACCOUNT_CODE_MISSING(5, "An account has no code."),
	BALANCE_SHEET_TYPE_MISSING(6, "The balance sheet type must be tax law or commercial law."),
	ACCOUNT_NOT_FOUND(7, "The account {0} of an entry was not found.");

	private final ErrorDetails mDetails;

	EAuditErrorMessage(int number, String text) {
		// Built once per constant, so getErrorDetails returns the same object on every call.
		mDetails = new ErrorDetails(number, text);
	}

	@Override
	public ErrorDetails getErrorDetails() {
		return mDetails;
	}

	@Override
	public ErrorDomain getErrorDomain() {
		return ErrorDomain.EAUDIT;
	}
}
