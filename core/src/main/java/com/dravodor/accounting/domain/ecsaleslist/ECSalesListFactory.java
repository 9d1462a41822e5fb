package com.dravodor.accounting.domain.ecsaleslist;

import com.dravodor.framework.domain.company.JurisdictionType;

/** Codes of the EC sales list lines. */
public class ECSalesListFactory {

	/**
	 * These are the stored tax type numbers. There is no constant for 2, so a tax type of 2 gets
	 * "" in every jurisdiction, as does any other unlisted number.
	 */
	private static final int GOODS = 0;
	private static final int TRIANGULATION = 1;
	private static final int SERVICES = 3;

	/**
	 * The code of a line's tax type in the export of the jurisdiction (its stored value, the
	 * ordinal of {@link JurisdictionType}). Belgium: L goods, T triangulation, S services. Germany:
	 * in the XML export 0 goods, 1 triangulation, 2 services (services are reported since 2010),
	 * in the form L, D, S. A type that is not reported gets "".
	 */
	public static String getCodeForTaxType(int taxType, short jurisdiction, int calendarYear, boolean forXml) {
		// A jurisdiction outside the range of JurisdictionType gives null, so it is not Belgium
		// and takes the codes below.
		JurisdictionType country = jurisdiction >= 0 && jurisdiction < JurisdictionType.values().length
				? JurisdictionType.values()[jurisdiction] : null;
		if (country == JurisdictionType.BE) {
			switch (taxType) {
			case GOODS:
				return "L";
			case TRIANGULATION:
				return "T";
			case SERVICES:
				return "S";
			default:
				return "";
			}
		}
		// Every jurisdiction other than Belgium gets these codes, including an unknown one.
		switch (taxType) {
		case GOODS:
			return forXml ? "0" : "L";
		case TRIANGULATION:
			return forXml ? "1" : "D";
		case SERVICES:
			if (calendarYear < 2010) {
				return "";
			}
			return forXml ? "2" : "S";
		default:
			return "";
		}
	}
}
