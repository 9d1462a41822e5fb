package com.dravodor.accounting.domain.nominaltransactionbase;

public enum EntryTypeEnum {
	ETE_PERSONALACCOUNTENTRY;

	public int value() {
		return ordinal();
	}

	public static EntryTypeEnum from_int(int value) {
		return values()[value];
	}

}
