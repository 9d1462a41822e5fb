package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ChoiseOfDuesNIEnum {
	CODNIE_KEIN_BEITRAG,
	CODNIE_BEITRAG_MIT_UNTERGRENZE,
	CODNIE_BEITRAG_OHNE_UNTERGRENZE,
	CODNIE_INDIVIDUELLER_BEITRAG,
	CODNIE_HALBER_BEITRAG_MIT_UNTERGRENZE,
	CODNIE_HALBER_BEITRAG_OHNE_UNTERGRENZE;

	public int value() {
		return ordinal();
	}

	public static ChoiseOfDuesNIEnum from_int(int value) {
		return values()[value];
	}
}
