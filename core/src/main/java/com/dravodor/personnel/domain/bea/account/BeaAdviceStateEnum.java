/*
 * Advice states stored by ordinal: VERARBEITET is 0, ABGELEHNT 1.
 */
package com.dravodor.personnel.domain.bea.account;

public enum BeaAdviceStateEnum {
	VERARBEITET,
	ABGELEHNT;

	public int value() {
		return ordinal();
	}

	public static BeaAdviceStateEnum from_int(int value) {
		return values()[value];
	}
}
