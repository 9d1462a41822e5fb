/*
 * Open item kinds whose number is the ordinal, in alphabetical order from OITE_CREDITNOTE 0 to
 * OITE_REPOSTED_RECEIPT 12; inserting a constant shifts the number of every later one.
 */
package com.dravodor.accounting.openitem;

public enum OpenItemTypeEnum {
	OITE_CREDITNOTE,
	OITE_DOWN_PAYMENT_REQUEST,
	OITE_INSTALLMENT_OPENITEM,
	OITE_INVOICE,
	OITE_PAYMENT,
	OITE_RECEIPT,
	OITE_REMAINDER_CREDITNOTE,
	OITE_REMAINDER_INVOICE,
	OITE_REPOSTED_CREDITNOTE,
	OITE_REPOSTED_INSTALLMENT_OPENITEM,
	OITE_REPOSTED_INVOICE,
	OITE_REPOSTED_PAYMENT,
	OITE_REPOSTED_RECEIPT;

	public int value() {
		return ordinal();
	}

	public static OpenItemTypeEnum from_int(int value) {
		return values()[value];
	}

}
