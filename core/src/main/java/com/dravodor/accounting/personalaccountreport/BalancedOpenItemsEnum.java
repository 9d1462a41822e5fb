/*
 * Two constants numbered by declaration order; from_int throws for any int outside 0 and 1.
 */
package com.dravodor.accounting.personalaccountreport;


public enum BalancedOpenItemsEnum {

	BOIE_NOT_BALANCED,
	BOIE_ALL;

	public int value() {
		return ordinal();
	}

	public static BalancedOpenItemsEnum from_int(int value) {
		return values()[value];
	}
}
