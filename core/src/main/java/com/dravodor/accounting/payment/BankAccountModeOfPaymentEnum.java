package com.dravodor.accounting.payment;


public enum BankAccountModeOfPaymentEnum {

	BAMPE_BACS,
	BAMPE_BACS_BILLOFEXCHANGE,
	BAMPE_BANKCOLLECTION,
	BAMPE_DIRECTDEBIT,
	BAMPE_CHEQUE,
	BAMPE_CHEQUE_BILLOFEXCHANGE,
	BAMPE_BILLOFEXCHANGE,
	BAMPE_BILLOFEXCHANGE_ACCEPTED,
	BAMPE_ALL;

	public int value() {
		return ordinal();
	}

	public static BankAccountModeOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
