/*
 * Operations of a filter condition, stored by ordinal, so reordering the constants changes their
 * stored numbers.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;


public enum BankStatementFilterOperationEnum {

	NOTLESS,
	NOTGREATER,
	EQUAL,
	LIKE;

	public int value() {
		return ordinal();
	}

	/**
	 * A value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public static BankStatementFilterOperationEnum from_int(int value) {
		return values()[value];
	}
}
