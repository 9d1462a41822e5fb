/*
 * Filter choice whose number is its ordinal: DPTFE_ALL is 0, DPTFE_DOWNPAYMENT is 1; from_int
 * throws for any other number.
 */
package com.dravodor.accounting.openitem;

public enum DownPaymentTypeFilterEnum {
	DPTFE_ALL,
	DPTFE_DOWNPAYMENT;

	public int value() {
		return ordinal();
	}

	public static DownPaymentTypeFilterEnum from_int(int value) {
		return values()[value];
	}

}
