package com.dravodor.accounting.bankstatementposting;


public enum BankStatementTransferFieldTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static BankStatementTransferFieldTypeEnum from_int(int value) {
		return values()[value];
	}
}
