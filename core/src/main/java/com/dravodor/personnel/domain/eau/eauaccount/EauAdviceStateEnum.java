package com.dravodor.personnel.domain.eau.eauaccount;

public enum EauAdviceStateEnum {
	ABGELEHNT,
	UEBERMITTELT,
	VERARBEITET,
	AUFGEBAUT,
	BEREIT,
	VORSCHLAG_STORNO_GELOESCHT,
	VORSCHLAG_STORNO;

	public int value() {
		return ordinal();
	}

	public static EauAdviceStateEnum from_int(int value) {
		return values()[value];
	}

	public static String toInt(EauAdviceStateEnum eauAdviceStateEnum) {
		return null;
	}

	public static Object toAdviceStateEnum(String string) {
		return null;
	}

	public static String toInt(Object aobject) {
		return null;
	}
}
