package com.dravodor.accounting.personalaccount;

/** How a recipient gets the credit control information. */
public enum DispatchTypeEnum {

	/**
	 * value(): DTE_LETTER 0, DTE_FAX 1, DTE_EMAIL 2.
	 */
	DTE_LETTER, DTE_FAX, DTE_EMAIL;

	public int value() {
		return ordinal();
	}

	public static DispatchTypeEnum from_int(int value) {
		return values()[value];
	}
}
