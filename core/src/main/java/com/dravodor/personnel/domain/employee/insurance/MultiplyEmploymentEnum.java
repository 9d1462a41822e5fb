package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * Numbered as the wage account prints the stored value (0 keine, 1 unbek.2.Entgelt, 2 Beitragsteilung,
 * 3 Beitragst./RK) and as the calculation refuses DBBG data for 0 and 1; the name of 1 is ours.
 */
public enum MultiplyEmploymentEnum {
	MEE_KEINE,
	MEE_ZWEITES_ENTGELT_UNBEKANNT,
	MEE_BEITRAGSTEILUNG,
	MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS,
	MEE_BEITRAGSTEILUNG_OHNE_BV,
	MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV;

	public int value() {
		return ordinal();
	}

	public static MultiplyEmploymentEnum from_int(int value) {
		// Valid for 0..5; new constants may only be appended, so 0..3 keep the numbers the wage
		// account prints.
		return values()[value];
	}
}
