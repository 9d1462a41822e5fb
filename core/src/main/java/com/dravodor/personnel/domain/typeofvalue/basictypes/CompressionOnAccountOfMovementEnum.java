package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CompressionOnAccountOfMovementEnum {
	/**
	 * The only constant, code 0. ValueTypeTPPersistencyManager stores it as a flag, with null for
	 * the absent case.
	 */
	COAOME_Verdichtung_auf_Wertartengruppe;

	public int value() {
		return ordinal();
	}

	public static CompressionOnAccountOfMovementEnum from_int(int value) {
		return values()[value];
	}
}
