/*
 * value() is the ordinal; from_int accepts only 0 to 2, else throws.
 */
package com.dravodor.accounting.domain.personalaccount;


public enum PersonalAccountType {

	ALL,
	CUSTOMER,
	SUPPLIER;

	public int value() {
		return ordinal();
	}

	public static PersonalAccountType from_int(int value) {
		return values()[value];
	}
}
