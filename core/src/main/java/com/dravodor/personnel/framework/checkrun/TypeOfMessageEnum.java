package com.dravodor.personnel.framework.checkrun;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfMessageEnum {
	/**
	 * FEHLER is 0, HINWEIS 1 and GLOBALER_HINWEIS 2, so the order fixes the numbers.
	 */
	FEHLER,
	HINWEIS,
	GLOBALER_HINWEIS;

	public int value() {
		return ordinal();
	}

	public static TypeOfMessageEnum from_int(int value) {
		return values()[value];
	}
}
