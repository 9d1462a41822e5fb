/*
 * Stored by ordinal (0 to 4), so reordering the constants changes the meaning of stored ints.
 */
package com.dravodor.personnel.domain.bea.basics;

public enum GrundFiktivBruttoEnum {
	UEBERGANGSBEREICH,
	KUG,
	ALTERTEILZEIT,
	WERTGUTHABENVEREINBARUNG,
	KEIN;

	public int value() {
		return ordinal();
	}

	public static GrundFiktivBruttoEnum from_int(int value) {
		return values()[value];
	}
}
