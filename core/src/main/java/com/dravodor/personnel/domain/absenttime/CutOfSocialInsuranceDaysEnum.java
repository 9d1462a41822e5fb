package com.dravodor.personnel.domain.absenttime;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CutOfSocialInsuranceDaysEnum {
	// numbered as the formulas read them: 0 keeps the SI days (GlobalLibraryImpl cuts only for a
	// non-zero value), 1 cuts from the first day of the absence, 2 after a time month
	// (ErmittlungSVTageFormula.ermittleKuerzungsStart)
	COSIDE_keine_Kuerzung,
	COSIDE_Kuerzung,
	COSIDE_Kuerzung_nach_Ablauf_Zeitmonat;

	/**
	 * The stored number is the ordinal, so reordering or inserting constants changes what stored
	 * rows mean.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static CutOfSocialInsuranceDaysEnum from_int(int value) {
		return values()[value];
	}
}
