package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PAYETaxFindingsEnum {
	PTFE_ALLGEMEINE_LST_TABELLE,
	PTFE_GUENSTIGERPRUEFUNG_VORSORGEPAUSCHALE;

	public int value() {
		return ordinal();
	}

	public static PAYETaxFindingsEnum from_int(int value) {
		return values()[value];
	}
}
