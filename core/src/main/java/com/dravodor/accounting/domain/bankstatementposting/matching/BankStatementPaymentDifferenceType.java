/*
 * Kinds of payment difference, each mapped to and from its ordinal, so reordering the constants
 * changes those numbers.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;


public enum BankStatementPaymentDifferenceType {

	EXACT_MATCH,
	UNCLEAR,
	UNDERPAYMENT,
	DISCOUNT_CASE,
	OVERPAYMENT;

	public int value() {
		return ordinal();
	}

	public static BankStatementPaymentDifferenceType from_int(int value) {
		// An int outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
