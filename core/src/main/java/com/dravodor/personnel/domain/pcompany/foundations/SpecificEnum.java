package com.dravodor.personnel.domain.pcompany.foundations;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SpecificEnum {
	SE_keine_Besonderheiten,
	SE_Musterfirma;

	/**
	 * The ordinal is persisted, so the order of the constants must stay unchanged.
	 */
	public int value() {
		return ordinal();
	}

	public static SpecificEnum from_int(int value) {
		return values()[value];
	}
}
