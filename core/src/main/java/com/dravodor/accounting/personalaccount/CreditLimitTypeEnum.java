/*
 * Has a single value, UNDEFINED, so value() gives 0 and from_int accepts only 0.
 */
package com.dravodor.accounting.personalaccount;


public enum CreditLimitTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static CreditLimitTypeEnum from_int(int value) {
		return values()[value];
	}
}
