/*
 * Single-constant enumeration; any int but 0 makes from_int throw.
 */
package com.dravodor.accounting.personalaccount;


public enum RemittanceTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static RemittanceTypeEnum from_int(int value) {
		return values()[value];
	}
}
