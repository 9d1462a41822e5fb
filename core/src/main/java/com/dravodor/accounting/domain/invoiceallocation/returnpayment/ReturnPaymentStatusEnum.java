/*
 * Three return payment states, each stored as a plain integer.
 */
package com.dravodor.accounting.domain.invoiceallocation.returnpayment;

public enum ReturnPaymentStatusEnum {
	RPSE_NONE,
	RPSE_POSTED_BACK,
	RPSE_RETURN_PAYMENT;

	/**
	 * The ordinal is the stored value, so reordering or inserting constants changes what already
	 * stored integers mean.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Any int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static ReturnPaymentStatusEnum from_int(int value) {
		return values()[value];
	}

}
