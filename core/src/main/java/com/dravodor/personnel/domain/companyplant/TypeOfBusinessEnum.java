package com.dravodor.personnel.domain.companyplant;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfBusinessEnum {
	TYBE_BETRIEBSAUFGABE,
	/**
	 * TYBE_BETRIEBSAUFGABE is 0 and TYBE_AKTIVER_BETRIEB is 1 in stored data.
	 */
	TYBE_AKTIVER_BETRIEB;

	public int value() {
		return ordinal();
	}

	public static TypeOfBusinessEnum from_int(int value) {
		return values()[value];
	}
}
