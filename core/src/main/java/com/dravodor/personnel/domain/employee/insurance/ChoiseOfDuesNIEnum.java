package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ChoiseOfDuesNIEnum {
	// the individual contribution is 5 (InsuranceCheckUp.checkDuesNI refuses 5 from 2011 on and
	// without an amount, as it refuses 3 of the health insurance choice); the order of the two
	// half contributions before it is not given
	CODNIE_KEIN_BEITRAG,
	/**
	 * The positions are the stored numbers. Inserting or moving a constant shifts every later
	 * value, and then 5 would no longer be the individual contribution.
	 */
	CODNIE_BEITRAG_MIT_UNTERGRENZE,
	CODNIE_BEITRAG_OHNE_UNTERGRENZE,
	CODNIE_HALBER_BEITRAG_MIT_UNTERGRENZE,
	CODNIE_HALBER_BEITRAG_OHNE_UNTERGRENZE,
	CODNIE_INDIVIDUELLER_BEITRAG;

	public int value() {
		return ordinal();
	}

	public static ChoiseOfDuesNIEnum from_int(int value) {
		return values()[value];
	}
}
