/*
 * Advice transfer states, converted to and from their ordinal by value and from_int.
 */
package com.dravodor.personnel.domain.elo2;

public enum AdviceStateEnum {
	CREATED,
	READANSWERFAILED,
	TRANSMITTED,
	RECEIPTCREATED;

	public int value() {
		return ordinal();
	}

	public static AdviceStateEnum from_int(int value) {
		return values()[value];
	}
}
