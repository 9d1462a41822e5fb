/*
 * Turns a column code into its printed heading by indexing a fixed text table.
 */
package com.dravodor.personnel.domain.reports.costingreportpre.mapper;

/** The heading of a costing report column, as the report prints it. */
public class ColumnEnumMapper {
	/**
	 * Index i is the heading of ColumnEnum ordinal i, so 3 gives "Kostenstelle"; all 24 entries
	 * line up.
	 */
	private static final String[] TEXTS = { "", "Betriebsstätte", "Mitarbeiterkreis", "Kostenstelle", "Kostenträger", "Abteilung",
			"Organisationseinheit", "Sachbearbeiter 1", "Sachbearbeiter 2", "Mitarbeiter", "Wertart", "Anzahl / Menge", "Betrag",
			"Anzahl / Menge | Betrag", "Monat", "Personalnummer", "Personalnummer/Mitarbeiter", "Mitarbeitergruppe",
			"Mitarbeiterfunktion", "Konto", "Statistischer Wert", "Kostenstelle Code", "Kostenstelle Kurzbezeichnung", "Prozentsatz" };

	/**
	 * A code below 0 or from 24 up returns "", the same as CE_NONE.
	 */
	public static String valueToString(int iValue) {
		return iValue >= 0 && iValue < TEXTS.length ? TEXTS[iValue] : "";
	}
}
