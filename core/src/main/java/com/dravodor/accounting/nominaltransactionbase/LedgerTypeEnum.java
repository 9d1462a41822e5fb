package com.dravodor.accounting.nominaltransactionbase;

/**
 * Kind of account a posting line goes to. The numeric values are stored and switched on:
 * 0 = nominal account, 1 = personal account, 2 = no account, 3 = several accounts.
 */
public enum LedgerTypeEnum {
	LTE_NOMINALACCOUNT,
	LTE_PERSONALACCOUNT,
	LTE_NOLEDGERTYPE,
	LTE_SEVERALACCOUNTS;

	public int value() {
		return ordinal();
	}

	public static LedgerTypeEnum from_int(int value) {
		// A value outside 0 to 3 throws ArrayIndexOutOfBoundsException; the constants must stay in
		// this order.
		return values()[value];
	}

}
