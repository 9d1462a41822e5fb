package com.dravodor.personnel.domain.calculation;

/**
 * Kind of a calculation case: the standard monthly calculation, the net-to-gross projections and
 * the shadow calculations for certificates (which leave out parts of the month's data).
 */
public enum TypeOfCalculationCase {
	/**
	 * The regular monthly calculation. All other constants are projections or shadow calculations
	 * that run beside it.
	 */
	Standard,
	NettoBruttoHochrechnung,
	NettoBruttoHochrechnungMK,
	FiktiveBeitragsermittlung,
	FiktivBerechnungKUGFeiertagslohn,
	Bescheinigung,
	BescheinigungOhneGeringverdienerGrenze,
	BescheinigungOhneFehlzeit,
	BescheinigungKompletterMonat,
	BescheinigungOhneGleitzone,
	BescheinigungOhneGleitzoneUndFZKindkrank,
	Verdienstausfall,
	VerdienstausfallOhneFZQuarantaene,
	VerdienstausfallOhneFZBetreuungKind,
	PfaendungOhneFehlzeiten
}
