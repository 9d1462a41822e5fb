package com.dravodor.personnel.domain.companyplant;

/** Kind of the other postal address of a company or plant; {@link #toInt} is its number in the DEUV records. */
public enum TypeOfAddress {
	KEIN,
	HAUSANSCHRIFT,
	POSTANSCHRIFT,
	GROSSEMPFAENGERANSCHRIFT,
	AUSLANDSANSCHRIFT;

	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for a number outside 0 to 4.
	 */
	public static TypeOfAddress from_int(int value) {
		return values()[value];
	}

	/**
	 * A null type maps to KEIN's number 0, so a missing type and KEIN write the same value.
	 */
	public static int toInt(TypeOfAddress type) {
		return type == null ? KEIN.value() : type.value();
	}
}
