package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfListEnum {
	TOLE_VORTRAG_BEITRAGSDIFFERENZ,
	TOLE_INSG_UMLAGEPFLICHT,
	TOLE_PFLICHTVERSICHERT,
	TOLE_KURZARBEITERGELD,
	TOLE_MINIJOBS_GFB,
	TOLE_FIKTIVESENTGELT_100AG,
	TOLE_UMLAGEPFLICHT;

	public int value() {
		return ordinal();
	}

	public static TypeOfListEnum from_int(int value) {
		return values()[value];
	}
}
