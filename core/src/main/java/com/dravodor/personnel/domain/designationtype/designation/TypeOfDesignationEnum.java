package com.dravodor.personnel.domain.designationtype.designation;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfDesignationEnum {
	TODE_ACCOUNTINGACCOUNT,
	TODE_EMPLOYEECIRCLE,
	TODE_ENTRYREASON,
	TODE_DISMISSALRESIGNATIONREASON,
	TODE_WITHDRAWALREASON,
	TODE_ORGUNIT,
	TODE_DEPARTMENT,
	TODE_EMPLOYEEGROUP,
	TODE_EMPLOYEEFUNCTION,
	TODE_SCALERULE,
	TODE_VALUETYPEGROUP,
	/** material expenses (Sachmittel) and categories (Kategorien): no first-commit caller names them; numbered after
	 * the value type group as in the personnel-cost extract's TypeOfRPCDesignationEnum (DTE_WERTARTENGRUPPE, DTE_SACHMITTEL, DTE_KATEGORIE) */
	TODE_MATERIALEXPENSE,
	TODE_CATEGORY;

	/**
	 * The number is the ordinal, so reordering the constants changes the numbers; new constants
	 * belong at the end.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0..12 throws ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfDesignationEnum from_int(int value) {
		return values()[value];
	}
}
