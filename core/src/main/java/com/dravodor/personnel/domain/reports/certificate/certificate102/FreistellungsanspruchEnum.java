package com.dravodor.personnel.domain.reports.certificate.certificate102;

/**
 * 2.4 of certificate 102: what excludes the claim to release. 0 is "not excluded" (Certificate102
 * checks the days only for the other values); the names are ours, the code names none.
 */
public enum FreistellungsanspruchEnum {
	FAE_KEIN_AUSSCHLUSS,
	FAE_AUSSCHLUSS;

	/**
	 * FAE_KEIN_AUSSCHLUSS must stay first, because value 0 is the one for which the days are not
	 * checked.
	 */
	public int value() {
		return ordinal();
	}

	public static FreistellungsanspruchEnum from_int(int value) {
		return values()[value];
	}
}
