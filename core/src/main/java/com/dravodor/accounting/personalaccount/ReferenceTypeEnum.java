/*
 * Single-constant enumeration; value() gives 0, and from_int accepts only 0.
 */
package com.dravodor.accounting.personalaccount;


public enum ReferenceTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static ReferenceTypeEnum from_int(int value) {
		return values()[value];
	}
}
