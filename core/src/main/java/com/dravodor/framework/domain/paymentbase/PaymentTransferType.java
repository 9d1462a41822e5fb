package com.dravodor.framework.domain.paymentbase;


public enum PaymentTransferType {

	STANDARD;

	public int value() {
		return ordinal();
	}

	public static PaymentTransferType from_int(int value) {
		return values()[value];
	}
}
