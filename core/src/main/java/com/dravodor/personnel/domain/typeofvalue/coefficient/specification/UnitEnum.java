package com.dravodor.personnel.domain.typeofvalue.coefficient.specification;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum UnitEnum {
	UE_Stunden60,
	UE_Minuten60,
	UE_Anzahl_Menge;

	public int value() {
		return ordinal();
	}

	public static UnitEnum from_int(int value) {
		return values()[value];
	}
}
