package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum DelivieredValueTypeSelectionFactor1Enum {
	DVTSF_keine,
	/**
	 * Codes 1 to 3, 4 to 6 and 7 to 9 form three groups. Within each group the order is Faktor1,
	 * Faktor2, Ergebnis, which differs from the other factor enum, so codes cannot be shared
	 * between them.
	 */
	DVTSF_BasisFaktor1_in_Faktor1,
	DVTSF_BasisFaktor1_in_Faktor2,
	DVTSF_BasisFaktor1_in_Ergebnis,
	DVTSF_Faktor1_in_Faktor1,
	DVTSF_Faktor1_in_Faktor2,
	DVTSF_Faktor1_in_Ergebnis,
	DVTSF_PufferFaktor1_in_Faktor1,
	DVTSF_PufferFaktor1_in_Faktor2,
	DVTSF_PufferFaktor1_in_Ergebnis;

	public int value() {
		return ordinal();
	}

	public static DelivieredValueTypeSelectionFactor1Enum from_int(int value) {
		return values()[value];
	}
}
