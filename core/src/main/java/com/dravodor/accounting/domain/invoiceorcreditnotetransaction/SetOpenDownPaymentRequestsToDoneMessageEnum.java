/*
 * Outcomes of setting open down payment requests to done, passed as ordinals.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public enum SetOpenDownPaymentRequestsToDoneMessageEnum {
	ALL_SET_TO_DONE,
	NONE,
	NOT_SET_BECAUSE_OF_PROCESSING_PROGRAM;

	public int value() {
		return ordinal();
	}

	/**
	 * Reordering the constants changes every stored value; a value outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static SetOpenDownPaymentRequestsToDoneMessageEnum from_int(int value) {
		return values()[value];
	}

}
