package com.dravodor.accounting.personalaccount;

/** IDL enumeration: debit or credit balance criterion of a selection */
public enum OnlyWhenDebCredBalanceEnum {

	/**
	 * Order fixes value(): OWB_ALL 0, OWB_DEBIT_BALANCE 1, OWB_CREDIT_BALANCE 2.
	 */
	OWB_ALL, OWB_DEBIT_BALANCE, OWB_CREDIT_BALANCE;

	public int value() {
		return ordinal();
	}

	public static OnlyWhenDebCredBalanceEnum from_int(int value) {
		return values()[value];
	}
}
