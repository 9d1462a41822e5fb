package com.dravodor.personnel.domain.typeofvalue.coefficient.assignment;

/**
 * IDL enumeration: how a coefficient's value is assigned, numbered as
 * BewertungZuordnungFormula.bewerte switches over it: the fixed assignment of the value type (0,
 * its kind in {@link FixAssignmentEnum}), the wage factor of the employee's data (1), the average
 * (2) or the tariff (3).
 */
public enum AssignmentSelectionEnum {
	/**
	 * Declaration order is the number bewerte switches on, so ASE_EINGABE must stay 0 and
	 * ASE_TARIF 3.
	 */
	ASE_EINGABE,
	ASE_STAMMDATEN,
	ASE_DURCHSCHNITT,
	ASE_TARIF;

	public int value() {
		return ordinal();
	}

	public static AssignmentSelectionEnum from_int(int value) {
		return values()[value];
	}
}
