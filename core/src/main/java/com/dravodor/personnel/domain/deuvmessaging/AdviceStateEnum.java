package com.dravodor.personnel.domain.deuvmessaging;

/**
 * State of a DEUV advice (Meldung) on its way to the social insurance and back. The database keeps
 * the state as its number (column ADVICESTATE).
 */
public enum AdviceStateEnum {
	AUFGEBAUT(0),
	UEBERMITTELT(1),
	ERFOLGREICH(2),
	FEHLER_DATEI(3),
	FEHLER_KERNPRUEFUNG(4),
	FEHLER_BESTANDSPRUEFUNG(5),
	STORNIERT(6),
	INITIALZUSTAND(7);

	private final int mValue;

	AdviceStateEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static AdviceStateEnum from_int(int value) {
		for (AdviceStateEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("AdviceStateEnum " + value);
	}

	public static String toDBString(AdviceStateEnum adviceStateEnum) {
		return String.valueOf(toInt(adviceStateEnum));
	}

	public static int toInt(AdviceStateEnum adviceStateEnum) {
		// Null counts as AUFGEBAUT (0), so an unset state is stored as "0".
		return adviceStateEnum == null ? AUFGEBAUT.mValue : adviceStateEnum.mValue;
	}

	public static AdviceStateEnum toAdviceStateEnum(int value) {
		return from_int(value);
	}

	public static AdviceStateEnum toAdviceStateEnum(String value) {
		// Null or blank text reads as AUFGEBAUT. An unknown number throws
		// IllegalArgumentException, and non-numeric text throws NumberFormatException.
		return value == null || value.trim().isEmpty() ? AUFGEBAUT : from_int(Integer.parseInt(value.trim()));
	}
}
