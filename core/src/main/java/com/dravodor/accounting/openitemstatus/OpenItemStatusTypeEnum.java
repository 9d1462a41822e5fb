/*
 * Open item status whose number is its ordinal, from OISTE_FREE_FOR_PAYMENT 0 to
 * OISTE_OUTSTANDING_AMOUNT_UNCLEAR 10; from_int throws ArrayIndexOutOfBoundsException outside 0 to
 * 10, and reordering changes the numbers.
 */
package com.dravodor.accounting.openitemstatus;

public enum OpenItemStatusTypeEnum {
	OISTE_FREE_FOR_PAYMENT,
	OISTE_FREE_FOR_COLLECTION,
	OISTE_INCLUDED_IN_PAYMENT_SESSION,
	OISTE_INCLUDED_IN_DIRECT_DEBIT_SESSION,
	OISTE_PAYMENT_FILE_CREATED,
	OISTE_CHECK_PRINTED,
	OISTE_FILE_FOR_COLLECTION_CREATED,
	OISTE_BILL_HONORED,
	OISTE_PARTIALLY_SETTLED,
	OISTE_COMPLETELY_SETTLED,
	OISTE_OUTSTANDING_AMOUNT_UNCLEAR;

	public int value() {
		return ordinal();
	}

	public static OpenItemStatusTypeEnum from_int(int value) {
		return values()[value];
	}

}
