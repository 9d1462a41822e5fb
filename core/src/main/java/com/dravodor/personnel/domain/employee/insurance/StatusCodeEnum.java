package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum StatusCodeEnum {
	SCE_ABKOEMMLING_DES_AG,
	SCE_EHEGATTE_LEBENSGEFAEHRTE_DES_AG,
	SCE_GESCHAEFTSFUEHRENDER_GMBH_GESELLSCHAFTER;

	public int value() {
		return ordinal();
	}

	public static StatusCodeEnum from_int(int value) {
		// Valid for 0..2 only; other numbers throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
