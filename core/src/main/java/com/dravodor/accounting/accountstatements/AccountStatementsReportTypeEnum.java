package com.dravodor.accounting.accountstatements;


public enum AccountStatementsReportTypeEnum {

	ASRTE_AUDIT_TRAIL,
	ASRTE_RERUN,
	ASRTE_PROVISIONAL,
	_ASRTE_PROVISIONAL,
	_ASRTE_AUDIT_TRAIL,
	_ASRTE_RERUN;

	public int value() {
		return ordinal();
	}

	public static AccountStatementsReportTypeEnum from_int(int value) {
		return values()[value];
	}
}
