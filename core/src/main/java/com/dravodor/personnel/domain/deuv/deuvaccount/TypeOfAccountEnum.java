package com.dravodor.personnel.domain.deuv.deuvaccount;

/**
 * Kind of DEUV account: DSME (Meldung) or DSFZ (Fehlzeit). The database keeps the number (see toInt).
 */
public enum TypeOfAccountEnum {
	DSME(0),
	DSFZ(1);

	private final int mValue;

	TypeOfAccountEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static TypeOfAccountEnum from_int(int value) {
		for (TypeOfAccountEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		// An unknown stored number fails here rather than falling back to a constant.
		throw new IllegalArgumentException("TypeOfAccountEnum " + value);
	}

	public static int toInt(TypeOfAccountEnum value) {
		// Null is stored as the first constant's number, DSME's 0.
		return value == null ? values()[0].mValue : value.mValue;
	}

	public static String toDBString(TypeOfAccountEnum value) {
		return String.valueOf(toInt(value));
	}
}
