/*
 * Trigger kinds are stored by ordinal, so reordering the constants or inserting one changes what
 * stored rows mean.
 */
package com.dravodor.personnel.domain.deuv.deuvtrigger;

public enum TypeOfDeuvTriggerEnum {
	MITARBEITER_DATEN,
	MITARBEITER_JAHRESMELDUNG,
	FEHLZEIT_TOD,
	MITARBEITER_AUSTRITT,
	MITARBEITER_EINTRITT,
	RVBEAGML57,
	EINTRITT_NACH_KRANK,
	ANMELDUNG_FEHLZEIT,
	ABMELDUNG_FEHLZEIT,
	UNTERBRECHUNG_BEGINN,
	UNTERBRECHUNG_ENDE,
	BST_GRUNDLAGEN;

	public int value() {
		return ordinal();
	}

	/**
	 * Indexes values() directly: 11 gives BST_GRUNDLAGEN, and any value outside 0 to 11 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfDeuvTriggerEnum from_int(int value) {
		return values()[value];
	}
}
