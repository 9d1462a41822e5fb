package com.dravodor.accounting.personalaccountreport;


public enum PrintBalanceEnum {

	// numbers from the first-commit statement of account: values below 2 print the balance, value 0
	// also the open items; PBE_NO_WITHOUTOI (neither) keeps one row per account, so it is 2
	PBE_YES_WITHOI,
	PBE_YES_WITHOUTOI,
	PBE_NO_WITHOUTOI;

	public int value() {
		return ordinal();
	}

	/**
	 * Accepts 0..2 only; PBE_NO_WITHOUTOI must stay last to keep value 2.
	 */
	public static PrintBalanceEnum from_int(int value) {
		return values()[value];
	}
}
