/*
 * Numbers its two constants by declaration order, 0 and 1; from_int of any other number throws.
 */
package com.dravodor.personnel.domain.reports;

public enum ReportRespectValuateEnum {
	RRVE_Alle_Fehler_verhindern_Ausdruck,
	RRVE_BeitragsabrechnungUndKeinLfdEntgelt;

	public int value() {
		return ordinal();
	}

	public static ReportRespectValuateEnum from_int(int value) {
		return values()[value];
	}
}
