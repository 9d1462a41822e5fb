package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionUseTypeEnum {
	TUTE_DOWN_PAYMENT_REQUEST_CREDITNOTE,
	TUTE_DOWN_PAYMENT_REQUEST_INVOICE,
	TUTE_NONE;

	public int value() {
		return ordinal();
	}

	public static TransactionUseTypeEnum from_int(int value) {
		return values()[value];
	}

}
