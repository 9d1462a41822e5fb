package com.dravodor.personnel.domain.reports.certificate.certificate102;

/** IDL enumeration of certificate 102; value 3 (month) counts as 30 days, the others need a day count. */
public enum BruttoArbEntgeltErzieltEnum {
	BAEE_KALENDERTAGE,
	BAEE_ARBEITSTAGE,
	BAEE_STUNDEN,
	BAEE_MONAT;

	/**
	 * The ordinal is the code, so BAEE_MONAT must stay at position 3, the value that counts as 30
	 * days.
	 */
	public int value() {
		return ordinal();
	}

	public static BruttoArbEntgeltErzieltEnum from_int(int value) {
		return values()[value];
	}
}
