/*
 * Foreign-currency sum choice as ordinal: SFCE_NO is 0 and SFCE_ALL_SUMS is 1.
 */
package com.dravodor.accounting.personalaccountreport;


public enum SumForeignCurrencyEnum {

	SFCE_NO,
	SFCE_ALL_SUMS;

	public int value() {
		return ordinal();
	}

	public static SumForeignCurrencyEnum from_int(int value) {
		return values()[value];
	}
}
