/*
 * Each advice state carries a fixed stored number. Numbers map to states by a linear search, and
 * states map to numbers with a fallback for null.
 */
package com.dravodor.personnel.domain.eel.eelaccount;

/**
 * State of an EEL advice (EelAccount). The database keeps the number (see toInt).
 */
public enum EelAdviceStateEnum {
	AUFGEBAUT(0),
	BEREIT(1),
	UEBERMITTELT(2),
	VERARBEITET(3),
	ABGELEHNT(4),
	VORSCHLAG_STORNO(5),
	VORSCHLAG_STORNO_GELOESCHT(6);

	private final int mValue;

	EelAdviceStateEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * An unknown number throws instead of returning null, so bad stored data fails at load.
	 */
	public static EelAdviceStateEnum from_int(int value) {
		for (EelAdviceStateEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("EelAdviceStateEnum " + value);
	}

	public static int toInt(EelAdviceStateEnum value) {
		// Null maps to the first declared constant, so reordering the constants changes what null
		// stores.
		return value == null ? values()[0].mValue : value.mValue;
	}

	public static EelAdviceStateEnum toAdviceStateEnum(int value) {
		return from_int(value);
	}
}
