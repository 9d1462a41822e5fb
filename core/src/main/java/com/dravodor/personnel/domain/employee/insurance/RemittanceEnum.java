package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum RemittanceEnum {
	RE_AUSZAHLUNG_AN_MITARBEITER;

	public int value() {
		return ordinal();
	}

	public static RemittanceEnum from_int(int value) {
		return values()[value];
	}
}
