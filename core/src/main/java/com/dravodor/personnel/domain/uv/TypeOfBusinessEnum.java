/*
 * Maps two business kinds to the numbers 0 and 1 and back, by declaration order.
 */
package com.dravodor.personnel.domain.uv;

public enum TypeOfBusinessEnum {
	TYBE_AKTIVER_BETRIEB,
	TYBE_BETRIEBSAUFGABE;

	public int value() {
		return ordinal();
	}

	public static TypeOfBusinessEnum from_int(int value) {
		return values()[value];
	}
}
