package com.dravodor.assetaccounting.accountingtransaction;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum TransactionStatusEnum {
	/**
	 * Numbers are ordinals: finished 0, in process 1, new 2. Keep this order.
	 */
	TSE_FINISHED,
	TSE_INPROCESS,
	TSE_NEW;

	public int value() {
		return ordinal();
	}

	public static TransactionStatusEnum from_int(int value) {
		return values()[value];
	}
}
