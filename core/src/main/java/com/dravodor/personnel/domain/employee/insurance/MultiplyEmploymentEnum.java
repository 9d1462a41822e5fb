package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum MultiplyEmploymentEnum {
	MEE_KEINE,
	MEE_BEITRAGSTEILUNG,
	MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS,
	MEE_BEITRAGSTEILUNG_OHNE_BV,
	MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV;

	public int value() {
		return ordinal();
	}

	public static MultiplyEmploymentEnum from_int(int value) {
		return values()[value];
	}
}
