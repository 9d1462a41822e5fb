/*
 * Bank statement entry state stored as its ordinal: 0 uncleared, 1 allocated; from_int throws
 * outside that range.
 */
package com.dravodor.accounting.bankstatementposting;


public enum BankStatementEntryStateEnum {

	BSESE_UNCLEARED,
	BSESE_ALLOCATED;

	public int value() {
		return ordinal();
	}

	public static BankStatementEntryStateEnum from_int(int value) {
		return values()[value];
	}
}
