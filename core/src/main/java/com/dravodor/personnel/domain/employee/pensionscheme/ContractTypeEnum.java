package com.dravodor.personnel.domain.employee.pensionscheme;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ContractTypeEnum {
	CTE_Neuvertrag_mit_1800,
	CTE_Neuvertrag,
	CTE_Neuvertrag_ohne_1800;

	public int value() {
		return ordinal();
	}

	public static ContractTypeEnum from_int(int value) {
		return values()[value];
	}
}
