package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ChoiseOfDuesHIEnum {
	CODHIE_KEIN_BEITRAG,
	CODHIE_BEITRAG_MIT_UNTERGRENZE,
	CODHIE_BEITRAG_OHNE_UNTERGRENZE,
	/**
	 * Number 3, the health choice that the ChoiseOfDuesNIEnum comment refers to. Moving it changes
	 * that number.
	 */
	CODHIE_INDIVIDUELLER_BEITRAG;

	public int value() {
		return ordinal();
	}

	public static ChoiseOfDuesHIEnum from_int(int value) {
		return values()[value];
	}
}
