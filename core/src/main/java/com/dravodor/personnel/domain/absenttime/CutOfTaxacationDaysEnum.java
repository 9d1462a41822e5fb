package com.dravodor.personnel.domain.absenttime;

/**
 * Whether an absence shortens the tax days (same two choices as for the social-insurance days).
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CutOfTaxacationDaysEnum {
	COTDE_Kuerzung_nach_Ablauf_Zeitmonat,
	COTDE_keine_Kuerzung;

	public int value() {
		return ordinal();
	}

	public static CutOfTaxacationDaysEnum from_int(int value) {
		return values()[value];
	}
}
