/*
 * Maps each eAU request state to the number stored for it and back again, finding a constant by a
 * linear search over values().
 */
package com.dravodor.personnel.domain.eau.eauaccount;

/**
 * State of an eAU request (EauAccount). The database keeps the number (see toInt).
 */
public enum EauAdviceStateEnum {
	AUFGEBAUT(0),
	BEREIT(1),
	UEBERMITTELT(2),
	VERARBEITET(3),
	ABGELEHNT(4),
	VORSCHLAG_STORNO(5),
	VORSCHLAG_STORNO_GELOESCHT(6);

	private final int mValue;

	EauAdviceStateEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * A number that no constant carries, such as 7, throws IllegalArgumentException.
	 */
	public static EauAdviceStateEnum from_int(int value) {
		for (EauAdviceStateEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("EauAdviceStateEnum " + value);
	}

	public static int toInt(EauAdviceStateEnum value) {
		// A null state is stored as the first constant's number, 0, the same number AUFGEBAUT has.
		return value == null ? values()[0].mValue : value.mValue;
	}

	public static EauAdviceStateEnum toAdviceStateEnum(int value) {
		return from_int(value);
	}
}
