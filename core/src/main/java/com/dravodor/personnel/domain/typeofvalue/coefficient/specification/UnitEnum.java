package com.dravodor.personnel.domain.typeofvalue.coefficient.specification;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum UnitEnum {
	// CalculationCase.addValueToValuePosition adds the units 3 and 5 as clock time (60-based), so
	// they are the hours and minutes of 60 (BewertungZuordnungFormula); the other units and their
	// numbers are not given
	UE_0,
	UE_1,
	UE_2,
	UE_Stunden60,
	UE_4,
	UE_Minuten60,
	UE_Anzahl_Menge;

	public int value() {
		return ordinal();
	}

	/**
	 * Stored numbers follow declaration order, so UE_Stunden60 must stay 3 and UE_Minuten60 5.
	 */
	public static UnitEnum from_int(int value) {
		return values()[value];
	}
}
