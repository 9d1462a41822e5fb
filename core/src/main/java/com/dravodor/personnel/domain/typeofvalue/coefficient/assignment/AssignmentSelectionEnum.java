package com.dravodor.personnel.domain.typeofvalue.coefficient.assignment;

/**
 * IDL enumeration: where a coefficient's value comes from: entered / fixed on the value type (0),
 * taken from the employee's data (1) or computed by the formula (2).
 */
public enum AssignmentSelectionEnum {
	ASE_EINGABE,
	ASE_STAMMDATEN,
	ASE_FORMEL;

	public int value() {
		return ordinal();
	}

	public static AssignmentSelectionEnum from_int(int value) {
		return values()[value];
	}
}
