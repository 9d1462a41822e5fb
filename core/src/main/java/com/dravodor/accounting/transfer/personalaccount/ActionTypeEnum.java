/*
 * ATE_INSERT is the only constant, so value() is 0 and from_int accepts only 0.
 */
package com.dravodor.accounting.transfer.personalaccount;


public enum ActionTypeEnum {

	ATE_INSERT;

	public int value() {
		return ordinal();
	}

	public static ActionTypeEnum from_int(int value) {
		return values()[value];
	}
}
