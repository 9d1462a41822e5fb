/*
 * Proof kinds coded by zero-based ordinal; any int other than 0 or 1 throws on lookup.
 */
package com.dravodor.personnel.domain.eau.eaudxkk;

public enum NachweisartEnum {
	ERSTNACHWEIS,
	FOLGENACHWEIS;

	public int value() {
		return ordinal();
	}

	public static NachweisartEnum from_int(int value) {
		return values()[value];
	}
}
