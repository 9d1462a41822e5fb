package com.dravodor.personnel.domain.global.recipient.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfZvkEnum {
	TOZE_ZVE_DATENANNAHMESTELLE_VBL,
	TOZE_ZVE_DATENANNAHMESTELLE_AKA;

	/**
	 * The number follows declaration order: the VBL office is 0 and the AKA office is 1.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Any value other than 0 or 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfZvkEnum from_int(int value) {
		return values()[value];
	}
}
