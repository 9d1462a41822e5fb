package com.dravodor.personnel.domain.eel.eelaccount;

public enum EelAdviceStateEnum {
	VERARBEITET,
	ABGELEHNT,
	BEREIT,
	AUFGEBAUT,
	VORSCHLAG_STORNO_GELOESCHT,
	VORSCHLAG_STORNO,
	UEBERMITTELT;

	public int value() {
		return ordinal();
	}

	public static EelAdviceStateEnum from_int(int value) {
		return values()[value];
	}

	public static String toInt(EelAdviceStateEnum eelAdviceStateEnum) {
		return null;
	}
}
