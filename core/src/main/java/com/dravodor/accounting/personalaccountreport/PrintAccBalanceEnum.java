/*
 * Balance print choice as ordinal: PABE_NO is 0 and PABE_PERACC_AND_SUM is 1.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PrintAccBalanceEnum {

	PABE_NO,
	PABE_PERACC_AND_SUM;

	public int value() {
		return ordinal();
	}

	public static PrintAccBalanceEnum from_int(int value) {
		return values()[value];
	}
}
