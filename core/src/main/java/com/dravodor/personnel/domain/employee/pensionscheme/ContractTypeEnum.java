package com.dravodor.personnel.domain.employee.pensionscheme;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ContractTypeEnum {
	// GlobalLibraryImpl.svBbgRvAvJaehrlBAV adds the 1800 for type 1 (new contract with 1800);
	// DialogFieldFactory prints any type but the three new contracts as "Altervertrag"; the places
	// of the old contract and the other two new contracts are not given
	CTE_Altvertrag,
	CTE_Neuvertrag_mit_1800,
	CTE_Neuvertrag,
	CTE_Neuvertrag_ohne_1800;

	/**
	 * Ordinal-based, so reordering constants changes every number already handed out.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 to 3 are valid; others throw ArrayIndexOutOfBoundsException.
	 */
	public static ContractTypeEnum from_int(int value) {
		return values()[value];
	}
}
