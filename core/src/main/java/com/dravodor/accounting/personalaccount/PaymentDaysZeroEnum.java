package com.dravodor.accounting.personalaccount;

/** IDL enumeration: payment days of zero in a search */
public enum PaymentDaysZeroEnum {

	/**
	 * value(): PDZ_ALL 0, PDZ_ZERO 1, PDZ_NOT_ZERO 2; keep the order.
	 */
	PDZ_ALL, PDZ_ZERO, PDZ_NOT_ZERO;

	public int value() {
		return ordinal();
	}

	public static PaymentDaysZeroEnum from_int(int value) {
		return values()[value];
	}
}
