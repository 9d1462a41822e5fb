package com.dravodor.personnel.domain.absenttime;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CutOfSocialInsuranceDaysEnum {
	COSIDE_Kuerzung_nach_Ablauf_Zeitmonat,
	COSIDE_keine_Kuerzung;

	public int value() {
		return ordinal();
	}

	public static CutOfSocialInsuranceDaysEnum from_int(int value) {
		return values()[value];
	}
}
