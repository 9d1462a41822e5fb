package com.dravodor.accounting.domain.openitemstatus;

/** States an open item passes through in payment and collection runs and in settlement. */
public enum OpenItemStatusType {
	FREE_FOR_PAYMENT,
	FREE_FOR_COLLECTION,
	INCLUDED_IN_PAYMENT_SESSION,
	INCLUDED_IN_DIRECT_DEBIT_SESSION,
	PAYMENT_FILE_CREATED,
	CHECK_PRINTED,
	FILE_FOR_COLLECTION_CREATED,
	BILL_HONORED,
	PARTIALLY_SETTLED,
	COMPLETELY_SETTLED,
	OUTSTANDING_AMOUNT_UNCLEAR;

	public int value() {
		return ordinal();
	}

	public static OpenItemStatusType from_int(int value) {
		return values()[value];
	}
}
