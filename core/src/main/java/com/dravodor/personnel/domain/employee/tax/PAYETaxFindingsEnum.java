package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The numbers are those the tax checks and the wage-tax inputs compare (0: no entry, 2 and 3 give
 * the pension-insurance code KRV 1 and 2).
 */
public enum PAYETaxFindingsEnum {
	/** 0: no tax table (taxation without a tax class: flat-rate or tax-free) */
	PTFE_KEIN_EINTRAG,
	/** 1: general wage-tax table (employee in the statutory pension insurance) */
	PTFE_ALLGEMEINE_LST_TABELLE,
	/** 2: special wage-tax table (no statutory pension insurance) */
	PTFE_BESONDERE_LST_TABELLE,
	/** 3: most-favourable test of the pension allowance (from 2008 on, not from 2010 on) */
	PTFE_GUENSTIGERPRUEFUNG_VORSORGEPAUSCHALE;

	/**
	 * The ordinal is the stored number that the checks compare, so a new constant can only go at
	 * the end.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Only 0..3 are valid; a stored -1 means no value and is turned into null before this call.
	 */
	public static PAYETaxFindingsEnum from_int(int value) {
		return values()[value];
	}
}
