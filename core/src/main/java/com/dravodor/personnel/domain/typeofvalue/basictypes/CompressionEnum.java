package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CompressionEnum {
	COME_keine_Verdichtung,
	COME_Verdichtung_auf_Wertartengruppe;

	public int value() {
		return ordinal();
	}

	public static CompressionEnum from_int(int value) {
		return values()[value];
	}
}
