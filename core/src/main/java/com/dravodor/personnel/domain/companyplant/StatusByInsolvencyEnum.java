package com.dravodor.personnel.domain.companyplant;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum StatusByInsolvencyEnum {
	/**
	 * SBIE_INSOLVENT is 0 and SBIE_FUER_WEITERBESCHAEFTIGTE_AN is 4. Reordering changes stored
	 * numbers.
	 */
	SBIE_INSOLVENT,
	SBIE_KEINEN,
	SBIE_FUER_SOFORT_FREIGESTELLTE_AN,
	SBIE_FUER_SPAETER_FREIGESTELLTE_AN,
	SBIE_FUER_WEITERBESCHAEFTIGTE_AN;

	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for a number outside 0 to 4.
	 */
	public static StatusByInsolvencyEnum from_int(int value) {
		return values()[value];
	}
}
