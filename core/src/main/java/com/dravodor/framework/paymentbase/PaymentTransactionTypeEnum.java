package com.dravodor.framework.paymentbase;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PaymentTransactionTypeEnum {
	PTTE_PAYMENT,
	PTTE_DIRECTDEBIT;

	public int value() {
		return ordinal();
	}

	public static PaymentTransactionTypeEnum from_int(int value) {
		// A number outside 0..1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
