package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum NoPrintByZeroEnum {
	/** always printed (0) */
	UNDEFINED,
	/** not printed when factor 1 is zero; the next ones: factor 2, result, factor 1 or 2, factor 1 or result, factor 2 or result, any of them */
	NPBZ_Faktor1,
	NPBZ_Faktor2,
	NPBZ_Ergebnis,
	NPBZ_Faktor1_oder_Faktor2,
	NPBZ_Faktor1_oder_Ergebnis,
	NPBZ_Faktor2_oder_Ergebnis,
	NPBZ_alle;

	/**
	 * Codes 0 to 7 in declaration order. The comment above NPBZ_Faktor1 describes 2 to 7 by this
	 * order, so keep both aligned.
	 */
	public int value() {
		return ordinal();
	}

	public static NoPrintByZeroEnum from_int(int value) {
		return values()[value];
	}
}
