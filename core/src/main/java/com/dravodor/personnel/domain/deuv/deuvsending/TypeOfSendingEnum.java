package com.dravodor.personnel.domain.deuv.deuvsending;

/**
 * Kind of a DEUV sending (DEUVSENDING_T.TYPEOFSENDING); 1 is the Beitragsnachweis. The database keeps the number (see toInt).
 */
public enum TypeOfSendingEnum {
	TOSE_BEITRAGSNACHWEIS(1);

	private final int mValue;

	TypeOfSendingEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Gives the constant whose number matches. Any other number throws IllegalArgumentException
	 * instead of returning null.
	 */
	public static TypeOfSendingEnum from_int(int value) {
		for (TypeOfSendingEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("TypeOfSendingEnum " + value);
	}

	/**
	 * null maps to the first declared constant (1 today), so reordering the constants changes what
	 * null is stored as.
	 */
	public static int toInt(TypeOfSendingEnum value) {
		return value == null ? values()[0].mValue : value.mValue;
	}
}
