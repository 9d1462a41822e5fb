package com.dravodor.personnel.domain.calculation;

public class TypeOfCalculationCase {
	public static String FiktiveBeitragsermittlung;

	public static String NettoBruttoHochrechnungMK;

	public static String Standard;

	public static String NettoBruttoHochrechnung;

	public static String BescheinigungOhneGeringverdienerGrenze;

	public static String Bescheinigung;

	public static String BescheinigungOhneFehlzeit;

	public static String BescheinigungKompletterMonat;

	public static String BescheinigungOhneGleitzone;

	public static String BescheinigungOhneGleitzoneUndFZKindkrank;

	public static String VerdienstausfallOhneFZQuarantaene;

	public static String VerdienstausfallOhneFZBetreuungKind;

	public static String PfaendungOhneFehlzeiten;

	public static boolean Verdienstausfall;

	public static String FiktivBerechnungKUGFeiertagslohn;
}
