package com.dravodor.accounting.transfer;

/** IDL enumeration: what a transfer record does with its object; {@link #value()} is the constant's number. */
public enum ActionTypeEnum {
	/**
	 * value() is the ordinal, so reordering the constants renumbers them.
	 */
	ATE_INSERT,
	ATE_UPDATE,
	ATE_DELETE;

	public int value() {
		return ordinal();
	}

	public static ActionTypeEnum from_int(int value) {
		// A number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
