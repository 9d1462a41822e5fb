package com.dravodor.personnel.domain.designationtype.wagefactor;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TagEnum {
	TE_LEISTUNGSFAKTOR,
	TE_PROZENTSATZ,
	TE_LOHNSATZ;

	/**
	 * The number is the ordinal; from_int throws for numbers outside 0..2.
	 */
	public int value() {
		return ordinal();
	}

	public static TagEnum from_int(int value) {
		return values()[value];
	}
}
