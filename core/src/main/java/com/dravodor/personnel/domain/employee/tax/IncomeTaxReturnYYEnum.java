package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum IncomeTaxReturnYYEnum {
	ITRE_KEIN_JAHRESAUSGLEICH;

	public int value() {
		return ordinal();
	}

	public static IncomeTaxReturnYYEnum from_int(int value) {
		return values()[value];
	}
}
