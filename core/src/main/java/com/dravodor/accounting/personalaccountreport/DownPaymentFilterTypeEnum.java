/*
 * Only one constant, so 0 is the sole int that from_int accepts without throwing.
 */
package com.dravodor.accounting.personalaccountreport;


public enum DownPaymentFilterTypeEnum {

	DPTE_DOWNPAYMENTS_ONLY;

	public int value() {
		return ordinal();
	}

	public static DownPaymentFilterTypeEnum from_int(int value) {
		return values()[value];
	}
}
