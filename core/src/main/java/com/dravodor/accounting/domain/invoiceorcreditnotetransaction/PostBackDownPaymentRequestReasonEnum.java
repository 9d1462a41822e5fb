package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public enum PostBackDownPaymentRequestReasonEnum {
	// numbering from the switches of DownPaymentRequestPostingManager: 0 raises the "removing down
	// payment request" messages, 1 the "deleting final invoice" ones, 2 the "reversing final
	// invoice" ones; the unknown reason is put after them
	PBDPRR_REMOVING,
	PBDPRR_DELETING,
	PBDPRR_REVERSING,
	PBDPRR_UNKNOWN;

	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException outside 0 to 3. Inserting or reordering constants
	 * changes the numbers the switches rely on.
	 */
	public static PostBackDownPaymentRequestReasonEnum from_int(int value) {
		return values()[value];
	}

}
