package com.dravodor.accounting.bankstatementposting;


public enum BankStatementErrorMessageEnum {

	BSME_ACCOUNT_IS_MISSING,
	BSME_NO_OPEN_ITEM_FOUND,
	BSME_ACCOUNT_NOT_FOUND,
	BSME_OPEN_ITEM_ALREADY_PROCESSED_IN_A_BSI_SESSION,
	BSME_NO_ERROR_MESSAGE,
	BSME_AMOUNT_UNCLEAR,
	BSME_UNDERPAYMENT,
	BSME_OVERPAYMENT,
	BSME_DISCOUNT_TAKEN_UNCLEAR,
	BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED,
	BSME_ALLOCATED_PAYMENTS_NOT_FOUND;

	public int value() {
		return ordinal();
	}

	public static BankStatementErrorMessageEnum from_int(int value) {
		return values()[value];
	}
}
