/*
 * Address layout modes; value() and from_int map through the declaration order.
 */
package com.dravodor.framework.domain.payment.sepa.schema;


public enum AddressFormatMode {

	STRUCTURED,
	UNSTRUCTURED,
	HYBRID;

	public int value() {
		return ordinal();
	}

	public static AddressFormatMode from_int(int value) {
		return values()[value];
	}
}
