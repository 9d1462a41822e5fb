package com.dravodor.accounting.domain.nominaltransactionbase;

public enum JournalTransactionGroupEnum {
	JTG_PURCHASE;

	public int value() {
		return ordinal();
	}

	public static JournalTransactionGroupEnum from_int(int value) {
		return values()[value];
	}

}
