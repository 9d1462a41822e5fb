package com.dravodor.framework.paymentbase;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SepaDirectDebitTypeEnum {
	SDDTE_COMPANY,
	SDDTE_CORE;

	public int value() {
		return ordinal();
	}

	public static SepaDirectDebitTypeEnum from_int(int value) {
		// SDDTE_COMPANY is 0 and SDDTE_CORE is 1; any other number throws
		// ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
