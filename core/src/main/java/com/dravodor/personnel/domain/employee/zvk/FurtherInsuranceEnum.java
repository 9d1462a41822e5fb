package com.dravodor.personnel.domain.employee.zvk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FurtherInsuranceEnum {
	// EmployeeLibraryImpl reads 0 and 1 as no further insurance relationship and 2 and 3 as a
	// further one (isZVKWeiteresVersicherungsverhaeltnis); their names are not given
	FIE_0,
	FIE_1,
	FIE_2,
	FIE_3;

	/**
	 * The ordinal is what is stored, so reordering the constants would change which cases count as
	 * further insurance.
	 */
	public int value() {
		return ordinal();
	}

	public static FurtherInsuranceEnum from_int(int value) {
		return values()[value];
	}
}
