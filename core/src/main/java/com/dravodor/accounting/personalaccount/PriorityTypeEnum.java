/*
 * Single-constant enumeration mapped to and from int by its ordinal position.
 */
package com.dravodor.accounting.personalaccount;


public enum PriorityTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static PriorityTypeEnum from_int(int value) {
		return values()[value];
	}
}
