package com.dravodor.framework.balance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum BalanceCurrencyTypeEnum {
	BCTE_BASE_CURRENCY,
	BCTE_ENTERED_CURRENCY;

	public int value() {
		// The number is the constant's position, so constants must not be reordered or inserted.
		return ordinal();
	}

	public static BalanceCurrencyTypeEnum from_int(int value) {
		// A number outside 0..1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
