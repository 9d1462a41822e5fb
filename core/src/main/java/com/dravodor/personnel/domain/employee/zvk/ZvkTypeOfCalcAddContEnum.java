package com.dravodor.personnel.domain.employee.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ZvkTypeOfCalcAddContEnum {
	// GlobalLibraryImpl.svBbgRvAvJaehrlBAV reads 4 as a new contract with the 1800 allowance and
	// 5 as a new contract; 3 is not named
	ZTOCACE_keineBerechnung,
	ZTOCACE_Altvertrag,
	ZTOCACE_Altvertrag_Gruppenvers,
	ZTOCACE_3,
	ZTOCACE_Neuvertrag_mit_1800,
	ZTOCACE_Neuvertrag;

	/**
	 * The ordinal is stored, and callers test for the numbers 4 and 5, so the constant order must
	 * not change.
	 */
	public int value() {
		return ordinal();
	}

	public static ZvkTypeOfCalcAddContEnum from_int(int value) {
		return values()[value];
	}
}
