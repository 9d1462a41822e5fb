package com.dravodor.personnel.domain.absenttime;

/**
 * Which column of the value positions an absence delivers: numbers 1, 4, 7, 10 factor 1, 2, 5, 8, 11
 * factor 2, 3, 6, 9, 12 the result (see ValuePosition.getSumE); 0 delivers nothing.
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfDeliveryEnum {
	/**
	 * UNDEFINED must stay first as 0. The rest run in triples of factor 1, factor 2, result; for
	 * example, 5 is TYDE_FAKTOR2_2.
	 */
	UNDEFINED,
	TYDE_FAKTOR1_1,
	TYDE_FAKTOR2_1,
	TYDE_ERGEBNIS_1,
	TYDE_FAKTOR1_2,
	TYDE_FAKTOR2_2,
	TYDE_ERGEBNIS_2,
	TYDE_FAKTOR1_3,
	TYDE_FAKTOR2_3,
	TYDE_ERGEBNIS_3,
	TYDE_FAKTOR1_4,
	TYDE_FAKTOR2_4,
	TYDE_ERGEBNIS_4;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 to 12 are valid; any other number throws.
	 */
	public static TypeOfDeliveryEnum from_int(int value) {
		return values()[value];
	}
}
