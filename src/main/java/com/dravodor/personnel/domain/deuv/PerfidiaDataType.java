/*
 * Lists the file kinds used in DEÜV-related data exchange, each with an int code, a record
 * identifier and a German description, and looks a kind up by the end of its identifier.
 */
package com.dravodor.personnel.domain.deuv;

public enum PerfidiaDataType
{
	/**
	 * Several int values repeat, such as 4 for AGDEU, AGTRV and AGBVD, and AGTRV and DSVV share
	 * the identifier "AGTRV", so neither field alone identifies a constant.
	 */
	UNKNOWN(0, "", "unbekannt"), BWNAC(1, "BWNAC", "Beitragsnachweise"), BWBNV(2, "BWBNV", "Zahlstellen-Beitragsnachweise"), AGBVB(3, "AGBVB", "Beitragserhebung"), AGDEU(
			4, "AGDEU", "DEÜV-Meldungen"), AGTRV(4, "AGTRV", "DEÜV-Meldungen"), AGBVD(4, "AGBVD",
			"DEÜV-Meldungen"), AGEEL(5, "AGEEL", "Entgeltersatzleistungen"), AGELE(6, "AGELE",
			"ELENA (MVDS)"), AGENR(7, "AGENR", "ELENA (DSVV)"), AGDAZ(8, "AGDAZ",
			"Zahlstellenmeldeverfahren"), AGAAG(9, "AGAAG", "AAG-Erstattungsantrag"), RVSNR(11,
			"RVSNR", "VSA-Rückmeldung"), EUBP(12, "AGBPL", "EBE-Daten (euBP LOHN)"), SAG(13,
			"KVDEU", "SAG-Dateien"), KVDAZ(14, "KVDAZ", "ZAK-Dateien"), EUBP_R(16, "RVBPL",
			"EBR-Daten (euBP Rückantwort)"), BATAG(17, "BATAG", "Rückmeldung BA-Bea"), AGEEK(18,
			"AGEEK", "EEK-Daten"), DSRA(19, "AAGER", "AAK-Dateien"), DSVV(20, "AGTRV", "DSV-Dateien"), UVELN(
			22, "UNUVL", "UVL-Dateien"), UVSAS(23, "UNUVS", "UVS-Dateien"), UVSDD(24, "UVTUN",
			"UVU-Dateien"), ARV(25, "ARV", "Rückmeldung EBV-Werte"), RVA(26, "RVA",
			"Anforderung EBV-Werte"), A1A(27, "A1A", "A1-Anträge"), A1S(28, "A1S",
			"Bewilligung der A1-Anträge"), EAA(30, "EAA", "eAU-Anfragen"), EAR(31, "EAR",
			"Rückmeldung eAU"), DSAK(33, "AKA", "AKA-Dateien"), APR(34, "APR",
			"PUEG-Anfragen"), RPA(35, "RPA", "Rückmeldung PUEG");

	private final int mIntValue;
	private final String mDeuvFeature;
	private final String mDescription;

	private PerfidiaDataType(int intValue, String feature, String description)
	{
		mIntValue = intValue;
		mDeuvFeature = feature;
		mDescription = description;
	}

	public int getIntValue()
	{
		return mIntValue;
	}

	public String getSatzKennung()
	{
		return mDeuvFeature;
	}

	public String getDescription()
	{
		return mDescription;
	}

	/** Returns the first type whose record identifier ends with the given code, else UNKNOWN. */
	public static PerfidiaDataType bySatzKennung(String typeCode)
	{
		// Matching is by suffix in declaration order, so "TRV" returns AGTRV and never DSVV; a
		// null code throws NullPointerException from endsWith.
		for (PerfidiaDataType each : values())
		{
			if (each.mDeuvFeature.endsWith(typeCode))
			{
				return each;
			}
		}

		return UNKNOWN;
	}
}
