package com.dravodor.accounting.personalaccount;

/** How a customer pays under a payment agreement. */
public enum AgreementPaymentTypeEnum {

	/**
	 * value() is the ordinal, so reordering or inserting constants changes the numbers.
	 */
	APTE_TRANSFER, APTE_DIRECT_DEBIT, APTE_CHEQUE, APTE_CASH;

	public int value() {
		return ordinal();
	}

	public static AgreementPaymentTypeEnum from_int(int value) {
		return values()[value];
	}
}
