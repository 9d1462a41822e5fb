package com.dravodor.accounting.personalaccount;

/** IDL enumeration: zero-balance accounts in a selection */
public enum ZeroBalanceAccountsEnum {

	ZBA_ALL, ZBA_WITHOUT_ZERO_BALANCE, ZBA_ONLY_ZERO_BALANCE;

	public int value() {
		return ordinal();
	}

	/**
	 * Accepts 0..2 only; anything else throws ArrayIndexOutOfBoundsException.
	 */
	public static ZeroBalanceAccountsEnum from_int(int value) {
		return values()[value];
	}
}
