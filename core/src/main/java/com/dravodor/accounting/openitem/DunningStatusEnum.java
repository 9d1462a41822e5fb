/*
 * Dunning status whose number is its ordinal: DSE_NONE is 0, DSE_DISPUTED_OPEN_ITEM is 1.
 */
package com.dravodor.accounting.openitem;

public enum DunningStatusEnum {
	DSE_NONE,
	DSE_DISPUTED_OPEN_ITEM;

	public int value() {
		return ordinal();
	}

	public static DunningStatusEnum from_int(int value) {
		return values()[value];
	}

}
