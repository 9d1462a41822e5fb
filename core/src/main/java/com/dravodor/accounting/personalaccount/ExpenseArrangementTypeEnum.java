/*
 * Has a single value, UNDEFINED, so value() gives 0 and from_int accepts only 0.
 */
package com.dravodor.accounting.personalaccount;


public enum ExpenseArrangementTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static ExpenseArrangementTypeEnum from_int(int value) {
		return values()[value];
	}
}
