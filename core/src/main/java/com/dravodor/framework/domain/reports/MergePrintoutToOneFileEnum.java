/*
 * Merge modes, numbered by ordinal through value and from_int.
 */
package com.dravodor.framework.domain.reports;


public enum MergePrintoutToOneFileEnum {

	ALWAYS,
	IF_MULTI_COMPANY_PRINTOUT;

	public int value() {
		return ordinal();
	}

	public static MergePrintoutToOneFileEnum from_int(int value) {
		// A number outside 0..1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
