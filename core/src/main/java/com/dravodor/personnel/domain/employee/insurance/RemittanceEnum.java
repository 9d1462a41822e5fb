package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum RemittanceEnum {
	// the wage account prints 0 as "Mitarbeiter" and 1 as "Versorgungseinrich."
	RE_AUSZAHLUNG_AN_MITARBEITER,
	RE_ABFUEHRUNG_AN_VERSORGUNGSEINRICHTUNG;

	public int value() {
		return ordinal();
	}

	public static RemittanceEnum from_int(int value) {
		// Only 0 and 1 are valid; swapping the constants would swap the printed texts.
		return values()[value];
	}
}
