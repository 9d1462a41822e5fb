package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum DelivieredValueTypeSelectionFactor2Enum {
	DVTSF_keine,
	/**
	 * Three groups of three codes, each ordered Faktor2, Faktor1, Ergebnis. This differs from the
	 * factor 1 enum, so codes cannot be reused between them.
	 */
	DVTSF_BasisFaktor2_in_Faktor2,
	DVTSF_BasisFaktor2_in_Faktor1,
	DVTSF_BasisFaktor2_in_Ergebnis,
	DVTSF_Faktor2_in_Faktor2,
	DVTSF_Faktor2_in_Faktor1,
	DVTSF_Faktor2_in_Ergebnis,
	DVTSF_PufferFaktor2_in_Faktor2,
	DVTSF_PufferFaktor2_in_Faktor1,
	DVTSF_PufferFaktor2_in_Ergebnis;

	public int value() {
		return ordinal();
	}

	public static DelivieredValueTypeSelectionFactor2Enum from_int(int value) {
		return values()[value];
	}
}
