package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeAgePartTimeEnum {
	// the block model is 1 (InsuranceCheckUp and CalculationCase read value() == 1 as Blockzeit
	// with its date of work exemption)
	TOAPTE_TEILZEIT,
	TOAPTE_BLOCKZEIT;

	public int value() {
		return ordinal();
	}

	public static TypeAgePartTimeEnum from_int(int value) {
		// Only 0 and 1 are valid; moving TOAPTE_BLOCKZEIT off 1 breaks the checks on value() == 1.
		return values()[value];
	}
}
