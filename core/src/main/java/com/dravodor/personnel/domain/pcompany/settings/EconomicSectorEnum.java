package com.dravodor.personnel.domain.pcompany.settings;

/**
 * IDL enumeration of the economic sector of an employer, as the A1 application reports it (field
 * Wirtschaftssektor, two digits): the sections A to U of the NACE Rev. 2 classification numbered
 * 01 to 21, KEIN (0) when none is set. {@link #value()} is the constant's number,
 * {@link #from_int(int)} the reverse.
 */
public enum EconomicSectorEnum {
	/**
	 * KEIN must stay first to keep number 0. The sections follow in order, so A is 1 and U is 21,
	 * and no constant may be inserted between them.
	 */
	KEIN,
	A_LAND_FORSTWIRTSCHAFT_FISCHEREI,
	B_BERGBAU,
	C_VERARBEITENDES_GEWERBE,
	D_ENERGIEVERSORGUNG,
	E_WASSERVERSORGUNG_ENTSORGUNG,
	F_BAUGEWERBE,
	G_HANDEL,
	H_VERKEHR_LAGEREI,
	I_GASTGEWERBE,
	J_INFORMATION_KOMMUNIKATION,
	K_FINANZ_VERSICHERUNGSDIENSTLEISTUNGEN,
	L_GRUNDSTUECKS_WOHNUNGSWESEN,
	M_FREIBERUFLICHE_WISSENSCHAFTLICHE_TECHNISCHE_DIENSTLEISTUNGEN,
	N_SONSTIGE_WIRTSCHAFTLICHE_DIENSTLEISTUNGEN,
	O_OEFFENTLICHE_VERWALTUNG,
	P_ERZIEHUNG_UNTERRICHT,
	Q_GESUNDHEITS_SOZIALWESEN,
	R_KUNST_UNTERHALTUNG_ERHOLUNG,
	S_SONSTIGE_DIENSTLEISTUNGEN,
	T_PRIVATE_HAUSHALTE,
	U_EXTERRITORIALE_ORGANISATIONEN;

	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0 to 21 throws ArrayIndexOutOfBoundsException. It does not fall back to
	 * KEIN.
	 */
	public static EconomicSectorEnum from_int(int value) {
		return values()[value];
	}
	/** the number of the sector in the DEUV records; no sector counts as KEIN */
	public static int toInt(EconomicSectorEnum sector) {
		return sector == null ? KEIN.value() : sector.value();
	}
}
