package com.dravodor.accounting.domain.payment;

/** How the amount of a generated payment is rounded when a discount is taken: not, down or up to whole units. */
public enum RoundPaymentAmountEnum {

	NONE,
	ROUND_DOWN,
	ROUND_UP;

	/**
	 * The stored int is the ordinal, so the constants must not be reordered. from_int throws
	 * ArrayIndexOutOfBoundsException for values outside 0..2.
	 */
	public int value() {
		return ordinal();
	}

	public static RoundPaymentAmountEnum from_int(int value) {
		return values()[value];
	}
}
