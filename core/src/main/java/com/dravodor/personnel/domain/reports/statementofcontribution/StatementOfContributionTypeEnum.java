/*
 * Codes are declaration positions, round-tripped by value and from_int, so reordering the
 * constants changes every code; from_int throws ArrayIndexOutOfBoundsException for any value
 * outside 0 to 2.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

public enum StatementOfContributionTypeEnum {
	SOCT_Beitragsuebermittlung,
	SOCT_VorschauBeitragssollAufBasisVormonat,
	SOCT_UebermitteltesBeitragssoll;

	public int value() {
		return ordinal();
	}

	public static StatementOfContributionTypeEnum from_int(int value) {
		return values()[value];
	}
}
