package com.dravodor.personnel.domain.pueg.puegaccount;

public enum PuegAdviceStateEnum {
	UEBERMITTELT,
	VERARBEITET,
	ABGELEHNT,
	FEHLER_DATEI,
	AUFGEBAUT,
	BEREIT;

	/**
	 * The stored value is the ordinal, so reordering or inserting constants changes what existing
	 * rows mean.
	 */
	public int value() {
		return ordinal();
	}

	public static PuegAdviceStateEnum from_int(int value) {
		return values()[value];
	}

	/** The value as stored in the ADVICESTATE/REASONOFDELIVERY column (for filters). */
	public static int toInt(PuegAdviceStateEnum puegAdviceStateEnum) {
		return puegAdviceStateEnum.value();
	}
}
