package com.dravodor.accounting.personalaccountreport;


public enum PrintBalanceEnum {

	PBE_NO_WITHOUTOI;

	public int value() {
		return ordinal();
	}

	public static PrintBalanceEnum from_int(int value) {
		return values()[value];
	}
}
