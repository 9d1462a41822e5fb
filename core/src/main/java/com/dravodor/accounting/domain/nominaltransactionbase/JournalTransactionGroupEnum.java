/*
 * Three journal transaction groups, mapped to and from their ordinal.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public enum JournalTransactionGroupEnum {
	JTG_PURCHASE,
	JTG_SALES,
	JTG_GENERAL;

	public int value() {
		return ordinal();
	}

	/**
	 * Indexes values(), so a number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static JournalTransactionGroupEnum from_int(int value) {
		return values()[value];
	}

}
