package com.dravodor.personnel.domain.reports.certificate.certificate102;

/** IDL enumeration of certificate 102; value 2 (month) counts as 30 days, the others need a day count. */
public enum BruttoArbEntgeltKuerzungEnum {
	BAEK_KALENDERTAGE,
	BAEK_ARBEITSTAGE,
	BAEK_MONAT;

	/**
	 * The ordinal is the code, so BAEK_MONAT must stay at position 2, the value that counts as 30
	 * days.
	 */
	public int value() {
		return ordinal();
	}

	public static BruttoArbEntgeltKuerzungEnum from_int(int value) {
		return values()[value];
	}
}
