package com.dravodor.personnel.domain.employee.pensionscheme;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ImplementationWayEnum {
	/**
	 * value() is the declaration position, 0 to 4; reordering or inserting constants changes
	 * stored meanings.
	 */
	IWE_Unterstuetzungskasse,
	IWE_Direktversicherung_Pauschal_P40EStG,
	IWE_Direktversicherung_Riester_P10EStG,
	IWE_Pensionskasse,
	IWE_Pensionsfonds;

	public int value() {
		return ordinal();
	}

	public static ImplementationWayEnum from_int(int value) {
		return values()[value];
	}
}
