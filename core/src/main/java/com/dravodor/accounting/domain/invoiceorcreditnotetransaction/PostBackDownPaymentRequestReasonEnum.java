package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public enum PostBackDownPaymentRequestReasonEnum {
	PBDPRR_DELETING,
	PBDPRR_REMOVING,
	PBDPRR_REVERSING,
	PBDPRR_UNKNOWN;

	public int value() {
		return ordinal();
	}

	public static PostBackDownPaymentRequestReasonEnum from_int(int value) {
		return values()[value];
	}

}
