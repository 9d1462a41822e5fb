package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum DelivieredValueTypeSelectionResultEnum {
	DVTSR_keine,
	/**
	 * Three groups of three codes, each ordered Ergebnis, Faktor1, Faktor2. This is unlike both
	 * factor enums, so codes cannot be shared with them.
	 */
	DVTSR_BasisErgebnis_in_Ergebnis,
	DVTSR_BasisErgebnis_in_Faktor1,
	DVTSR_BasisErgebnis_in_Faktor2,
	DVTSR_Ergebnis_in_Ergebnis,
	DVTSR_Ergebnis_in_Faktor1,
	DVTSR_Ergebnis_in_Faktor2,
	DVTSR_PufferErgebnis_in_Ergebnis,
	DVTSR_PufferErgebnis_in_Faktor1,
	DVTSR_PufferErgebnis_in_Faktor2;

	public int value() {
		return ordinal();
	}

	public static DelivieredValueTypeSelectionResultEnum from_int(int value) {
		return values()[value];
	}
}
