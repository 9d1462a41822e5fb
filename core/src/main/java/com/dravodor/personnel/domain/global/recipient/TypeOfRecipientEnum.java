package com.dravodor.personnel.domain.global.recipient;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfRecipientEnum {
	TORE_Versorgungseinrichtung;

	/**
	 * The number is the ordinal, so inserting or reordering constants changes every stored value.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 is valid here; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfRecipientEnum from_int(int value) {
		return values()[value];
	}
}
