/*
 * Two-valued enum mapped to and from its ordinal: XSTE_EMPTY is 0, XSTE_YES is 1.
 */
package com.dravodor.accounting.nominalledger;

public enum XBRLSplitTypeEnum {
	XSTE_EMPTY,
	XSTE_YES;

	public int value() {
		return ordinal();
	}

	public static XBRLSplitTypeEnum from_int(int value) {
		return values()[value];
	}

}
