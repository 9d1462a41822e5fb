package com.dravodor.personnel.domain.employee.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ZvkTypeOfCalcAddContEnum {
	ZTOCACE_keineBerechnung,
	ZTOCACE_Altvertrag,
	ZTOCACE_Altvertrag_Gruppenvers;

	public int value() {
		return ordinal();
	}

	public static ZvkTypeOfCalcAddContEnum from_int(int value) {
		return values()[value];
	}
}
