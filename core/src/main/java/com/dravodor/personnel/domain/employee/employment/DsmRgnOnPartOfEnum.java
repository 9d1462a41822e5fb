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
	DROTPOE_ohne_Angabe;

	public int value() {
		return ordinal();
	}

	public static DsmRgnOnPartOfEnum from_int(int value) {
		return values()[value];
	}
}
