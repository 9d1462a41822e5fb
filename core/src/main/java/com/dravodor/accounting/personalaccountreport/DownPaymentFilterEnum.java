/*
 * Yes/no filter constants whose int form is the ordinal, so DPFE_YES is 0.
 */
package com.dravodor.accounting.personalaccountreport;


public enum DownPaymentFilterEnum {

	DPFE_YES,
	DPFE_NO;

	public int value() {
		return ordinal();
	}

	public static DownPaymentFilterEnum from_int(int value) {
		return values()[value];
	}
}
