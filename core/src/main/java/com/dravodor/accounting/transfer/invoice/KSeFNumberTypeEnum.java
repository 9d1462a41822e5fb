/*
 * Numbers are declaration positions for both value() and from_int, so reordering the constants
 * changes them.
 */
package com.dravodor.accounting.transfer.invoice;


public enum KSeFNumberTypeEnum {

	KSEF_DEFAULT,
	KSEF_INVOICE_NUMBER,
	KSEF_IDENT_NUMBER;

	public int value() {
		return ordinal();
	}

	public static KSeFNumberTypeEnum from_int(int value) {
		return values()[value];
	}
}
