/*
 * Whitelist check states, converted to and from their ordinal by value and from_int.
 */
package com.dravodor.accounting.domain.payment;


public enum WhitelistCheckState {

	NOT_REQUIRED,
	NOT_CHECKED,
	INVALID;

	public int value() {
		return ordinal();
	}

	public static WhitelistCheckState from_int(int value) {
		// Any value outside 0 to 2 throws ArrayIndexOutOfBoundsException, and reordering the
		// constants changes each mapping.
		return values()[value];
	}
}
