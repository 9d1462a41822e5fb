package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum DsmRgnOnPartOfEnum {
	DROTPOE_Mitarbeiter,
	DROTPOE_Arbeitgeber,
	DROTPOE_einvernehmlich,
	DROTPOE_Fristablauf,
	DROTPOE_Aufloesungsvertrag,
	DROTPOE_zulaessige_Aufloesung,
	DROTPOE_sonstiges,
	DROTPOE_ohne_Angabe,
	// number 8: read by the first-commit BEA writer (CreateSuggestionDsabHelper, termination party
	// 8 -> avkuedu 6), named nowhere in the first-commit code
	DROTPOE_8;

	/**
	 * The number is the ordinal. Reordering constants, or inserting one before an existing
	 * constant, changes what every stored number means.
	 */
	public int value() {
		return ordinal();
	}

	public static DsmRgnOnPartOfEnum from_int(int value) {
		// A number outside 0..8 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
