package com.dravodor.assetaccounting.fafileimport;

/**
 * IDL enumeration: what an ASCII import reads; {@link #value()} is the constant's number (0 fixed
 * assets and transactions, 1 transactions, 2 locations, 3 projects, 4 persons, 5 texts).
 */
public enum FAFileImportTypeEnum {
	FITE_FIXEDASSETS,
	FITE_TRANSACTIONS,
	FITE_LOCATIONS,
	FITE_PROJECTS,
	FITE_PERSONS,
	FITE_TEXTS;

	/**
	 * The number is the ordinal, so reordering or inserting constants changes the numbers sent.
	 */
	public int value() {
		return ordinal();
	}

	public static FAFileImportTypeEnum from_int(int value) {
		// A number outside 0 to 5 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
