/*
 * value() is the ordinal; from_int accepts only 0 to 3, else throws.
 */
package com.dravodor.accounting.domain.personalaccount;


public enum RemittanceType {

	NOREMITTANCE,
	EMAIL,
	ASCII,
	FAX;

	public int value() {
		return ordinal();
	}

	public static RemittanceType from_int(int value) {
		return values()[value];
	}
}
