package com.dravodor.accounting.domain.billofexchange;

/** The account a bill of exchange currently stands on: none yet, the bills account, or the bank (discounted / collected). */
public enum BillStatusAccountType {
	NONE,
	BILL_ACCOUNT,
	BANK_ACCOUNT;

	public int value() {
		return ordinal();
	}

	/**
	 * Codes are ordinals; an unknown code throws ArrayIndexOutOfBoundsException, so keep the
	 * order.
	 */
	public static BillStatusAccountType from_int(int value) {
		return values()[value];
	}
}
