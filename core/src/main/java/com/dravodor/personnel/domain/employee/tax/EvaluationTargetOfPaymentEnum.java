package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum EvaluationTargetOfPaymentEnum {
	ETOPE_monatl_feste_Sollstd_Betrieb,
	ETOPE_monatl_feste_Sollstd_Mitarbeiter,
	ETOPE_monatl_konkrete_Sollstd_Betrieb,
	ETOPE_monatl_konkrete_Sollstd_Mitarbeiter;

	public int value() {
		return ordinal();
	}

	public static EvaluationTargetOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
