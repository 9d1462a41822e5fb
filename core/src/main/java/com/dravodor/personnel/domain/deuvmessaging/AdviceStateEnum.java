package com.dravodor.personnel.domain.deuvmessaging;

public enum AdviceStateEnum {
	AUFGEBAUT,
	ERFOLGREICH,
	STORNIERT,
	UEBERMITTELT,
	FEHLER_DATEI,
	INITIALZUSTAND,
	FEHLER_KERNPRUEFUNG;

	public int value() {
		return ordinal();
	}

	public static AdviceStateEnum from_int(int value) {
		return values()[value];
	}

	public static Object toDBString(AdviceStateEnum adviceStateEnum) {
		return null;
	}

	public static Object toInt(AdviceStateEnum adviceStateEnum) {
		return null;
	}

	public static Object toAdviceStateEnum(String string) {
		return null;
	}
}
