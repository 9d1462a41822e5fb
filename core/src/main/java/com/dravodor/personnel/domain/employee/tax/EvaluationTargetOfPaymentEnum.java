package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum EvaluationTargetOfPaymentEnum {
	// numbered as ErmittlungKugBruttoFormula reads them: 0 no determination ("keine Ermittlung" in
	// DialogFieldFactory), 1 concrete / 2 fixed monthly target hours of the employee, 3 concrete /
	// 4 fixed of the plant
	ETOPE_keine_Ermittlung,
	ETOPE_monatl_konkrete_Sollstd_Mitarbeiter,
	ETOPE_monatl_feste_Sollstd_Mitarbeiter,
	ETOPE_monatl_konkrete_Sollstd_Betrieb,
	ETOPE_monatl_feste_Sollstd_Betrieb;

	/**
	 * The ordinal is the stored number that the Kug formula reads, so the five constants must keep
	 * this order.
	 */
	public int value() {
		return ordinal();
	}

	public static EvaluationTargetOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
