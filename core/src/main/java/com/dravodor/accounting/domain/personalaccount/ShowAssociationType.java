/*
 * value() is the ordinal; from_int accepts only 0 or 1, else throws.
 */
package com.dravodor.accounting.domain.personalaccount;


public enum ShowAssociationType {

	ONLY_CUSTOMER,
	ONLY_SUPPLIER;

	public int value() {
		return ordinal();
	}

	public static ShowAssociationType from_int(int value) {
		return values()[value];
	}
}
