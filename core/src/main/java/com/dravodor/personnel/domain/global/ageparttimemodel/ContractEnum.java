package com.dravodor.personnel.domain.global.ageparttimemodel;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ContractEnum {
	// SteuerungRVLuftFormula reads 0 as a new contract and any other value as an old one
	CE_NEUVERTRAG,
	CE_ALTVERTRAG;

	public int value() {
		return ordinal();
	}

	/**
	 * The declaration order of the constants is the stored number, so reordering them changes what
	 * stored values mean; a value outside 0 to 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static ContractEnum from_int(int value) {
		return values()[value];
	}
}
