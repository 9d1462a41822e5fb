package com.dravodor.accounting.personalaccountreport;


public enum PrintBalanceEnum {

	// value 0 prints the balance with the open items, value 1 the balance only (see the statement of account)
	PBE_YES_WITHOI,
	PBE_NO_WITHOUTOI;

	public int value() {
		return ordinal();
	}

	public static PrintBalanceEnum from_int(int value) {
		return values()[value];
	}
}
