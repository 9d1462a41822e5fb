/*
 * Four account statement form types, stored as their ordinals; the int constants repeat the
 * ordinals of nominal ledger (0), customer (2) and supplier (3).
 */
package com.dravodor.accounting.accountstatements;


public enum AccountStatementsFormTypeEnum {

	ASFTE_NOMLEDGER,
	ASFTE_CASHBOOK,
	ASFTE_CUSTOMER,
	ASFTE_SUPPLIER;

	public static final int _ASFTE_NOMLEDGER = 0;
	public static final int _ASFTE_CUSTOMER = 2;
	public static final int _ASFTE_SUPPLIER = 3;


	public int value() {
		return ordinal();
	}

	/**
	 * from_int indexes values(), so any int outside 0-3 throws ArrayIndexOutOfBoundsException.
	 */
	public static AccountStatementsFormTypeEnum from_int(int value) {
		return values()[value];
	}
}
