/*
 * Clerk source as ordinal: PACE_FROMPERSONALACCOUNT is 0 and PACE_FROMPRESET is 1; inserting a
 * constant shifts these.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PrintAccountingClerkEnum {

	PACE_FROMPERSONALACCOUNT,
	PACE_FROMPRESET;

	public int value() {
		return ordinal();
	}

	public static PrintAccountingClerkEnum from_int(int value) {
		return values()[value];
	}
}
