package com.dravodor.accounting.domain.nominaltransactionbase;

/** How a transaction came about; value 0 is an ordinary (entered or imported) transaction. */
public enum TransactionUseTypeEnum {
	TUTE_NONE,
	TUTE_DOWN_PAYMENT_REQUEST_CREDITNOTE,
	TUTE_DOWN_PAYMENT_REQUEST_INVOICE;

	public int value() {
		return ordinal();
	}

	public static TransactionUseTypeEnum from_int(int value) {
		return values()[value];
	}

}
