/*
 * A single foreign-currency totals option stored as its ordinal 0; from_int throws for any other
 * int.
 */
package com.dravodor.accounting.accountstatements;


public enum ForeignCurrencyTotalsEnum {

	FCTE_SUM_TOTAL;

	public int value() {
		return ordinal();
	}

	public static ForeignCurrencyTotalsEnum from_int(int value) {
		return values()[value];
	}
}
