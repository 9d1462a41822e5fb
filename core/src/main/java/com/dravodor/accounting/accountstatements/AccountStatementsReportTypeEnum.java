/*
 * Three account statement report types stored as their ordinals; the int constants repeat them:
 * audit trail 0, rerun 1, provisional 2.
 */
package com.dravodor.accounting.accountstatements;


public enum AccountStatementsReportTypeEnum {

	ASRTE_AUDIT_TRAIL,
	ASRTE_RERUN,
	ASRTE_PROVISIONAL;

	public static final int _ASRTE_PROVISIONAL = 2;
	public static final int _ASRTE_AUDIT_TRAIL = 0;
	public static final int _ASRTE_RERUN = 1;


	public int value() {
		return ordinal();
	}

	/**
	 * Any int outside 0-2 throws ArrayIndexOutOfBoundsException.
	 */
	public static AccountStatementsReportTypeEnum from_int(int value) {
		return values()[value];
	}
}
