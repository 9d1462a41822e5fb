package com.dravodor.accounting.nominaltransactionbase;

public enum LedgerTypeEnum {
	LTE_NOLEDGERTYPE,
	LTE_NOMINALACCOUNT,
	LTE_PERSONALACCOUNT,
	LTE_SEVERALACCOUNTS;

	public int value() {
		return ordinal();
	}

	public static LedgerTypeEnum from_int(int value) {
		return values()[value];
	}

}
