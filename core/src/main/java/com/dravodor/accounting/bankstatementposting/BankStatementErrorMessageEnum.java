package com.dravodor.accounting.bankstatementposting;


/** IDL enumeration: the message of a bank statement entry; value 0 (no message) means the entry is allocated. */
public enum BankStatementErrorMessageEnum {

	BSME_NO_ERROR_MESSAGE,
	BSME_ACCOUNT_IS_MISSING,
	BSME_NO_OPEN_ITEM_FOUND,
	BSME_ACCOUNT_NOT_FOUND,
	BSME_OPEN_ITEM_ALREADY_PROCESSED_IN_A_BSI_SESSION,
	BSME_AMOUNT_UNCLEAR,
	BSME_UNDERPAYMENT,
	BSME_OVERPAYMENT,
	BSME_DISCOUNT_TAKEN_UNCLEAR,
	BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED,
	BSME_ALLOCATED_PAYMENTS_NOT_FOUND;

	public int value() {
		return ordinal();
	}

	/**
	 * The ordinal is the stored message number, 0 to 10. New messages go at the end so stored
	 * numbers keep their meaning.
	 */
	public static BankStatementErrorMessageEnum from_int(int value) {
		return values()[value];
	}
}
