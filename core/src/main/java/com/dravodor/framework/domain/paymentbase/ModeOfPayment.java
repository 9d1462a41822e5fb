package com.dravodor.framework.domain.paymentbase;


public enum ModeOfPayment {

	BILL_OF_EXCHANGE,
	BILL_WITHOUT_ACCEPTANCE,
	DIRECT_DEBIT,
	UNKNOWN,
	BACS,
	DIRECT_DEBIT_ANTICIPATED,
	BANK_COLLECTION,
	BACS_CHECK,
	BACS_BILL_OF_EXCHANGE,
	CHECK,
	CHECK_BILL_OF_EXCHANGE,
	REVERSE_FACTORING,
	VIA_GROUP_ACCOUNTS;

	public int value() {
		return ordinal();
	}

	public static ModeOfPayment from_int(int value) {
		return values()[value];
	}
}
