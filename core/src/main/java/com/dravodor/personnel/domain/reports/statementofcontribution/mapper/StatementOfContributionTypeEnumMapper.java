/*
 * Gives the printed title for each report kind by switching over the constant.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution.mapper;

import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeEnum;

/**
 * The title of a statement of contribution of the given kind.
 */
public class StatementOfContributionTypeEnumMapper {

	public static String toString(StatementOfContributionTypeEnum type) {
		// A null type throws NullPointerException when the switch reads it.
		switch (type) {
		case SOCT_Beitragsuebermittlung:
			return "Beitrags\u00fcbermittlung";
		case SOCT_VorschauBeitragssollAufBasisVormonat:
			return "Vorschau Beitragssoll auf Basis Vormonat";
		// The default covers SOCT_UebermitteltesBeitragssoll and also any constant added later,
		// which would get this title unless it is given its own case.
		default:
			return "\u00dcbermitteltes Beitragssoll";
		}
	}
}
