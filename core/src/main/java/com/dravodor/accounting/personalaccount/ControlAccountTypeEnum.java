/*
 * Enumerates control account types, converted to and from int by ordinal.
 */
package com.dravodor.accounting.personalaccount;


public enum ControlAccountTypeEnum {

	CAE_CONTROLACCOUNT;

	public int value() {
		return ordinal();
	}

	public static ControlAccountTypeEnum from_int(int value) {
		return values()[value];
	}
}
