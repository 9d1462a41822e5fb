package com.dravodor.personnel.domain.absenttime;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CutOfTaxacationDaysEnum {
	COTDE_keine_Kuerzung;

	public int value() {
		return ordinal();
	}

	public static CutOfTaxacationDaysEnum from_int(int value) {
		return values()[value];
	}
}
