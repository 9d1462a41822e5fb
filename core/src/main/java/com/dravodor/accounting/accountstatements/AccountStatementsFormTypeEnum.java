package com.dravodor.accounting.accountstatements;


public enum AccountStatementsFormTypeEnum {

	ASFTE_NOMLEDGER,
	ASFTE_CASHBOOK,
	ASFTE_CUSTOMER,
	ASFTE_SUPPLIER,
	_ASFTE_NOMLEDGER,
	_ASFTE_CUSTOMER,
	_ASFTE_SUPPLIER;

	public int value() {
		return ordinal();
	}

	public static AccountStatementsFormTypeEnum from_int(int value) {
		return values()[value];
	}
}
