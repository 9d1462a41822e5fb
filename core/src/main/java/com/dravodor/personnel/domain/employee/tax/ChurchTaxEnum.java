package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ChurchTaxEnum {
	CTE_KEIN_EINTRAG;

	public int value() {
		return ordinal();
	}

	public static ChurchTaxEnum from_int(int value) {
		return values()[value];
	}
}
