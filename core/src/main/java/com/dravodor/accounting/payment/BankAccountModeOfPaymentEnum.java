/*
 * Modes of payment numbered by ordinal from BAMPE_ALL 0 to BAMPE_BILLOFEXCHANGE_ACCEPTED 8;
 * from_int maps these numbers back and throws ArrayIndexOutOfBoundsException for any other number.
 */
package com.dravodor.accounting.payment;


public enum BankAccountModeOfPaymentEnum {

	/** value 0: the account takes every mode of payment */
	BAMPE_ALL,
	BAMPE_BACS,
	BAMPE_BACS_BILLOFEXCHANGE,
	BAMPE_BANKCOLLECTION,
	BAMPE_DIRECTDEBIT,
	BAMPE_CHEQUE,
	BAMPE_CHEQUE_BILLOFEXCHANGE,
	BAMPE_BILLOFEXCHANGE,
	BAMPE_BILLOFEXCHANGE_ACCEPTED;

	public int value() {
		return ordinal();
	}

	public static BankAccountModeOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
