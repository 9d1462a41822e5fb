package com.dravodor.accounting.bankstatementposting;


public enum BankStatementAllocationTypeEnum {

	BSATE_NOT_ALLOCATED,
	BSATE_SUPPLIER,
	BSATE_CUSTOMER;

	public int value() {
		return ordinal();
	}

	public static BankStatementAllocationTypeEnum from_int(int value) {
		return values()[value];
	}
}
