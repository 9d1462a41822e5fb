package com.dravodor.accounting.bankstatementposting;

/**
 * IDL enumeration: comparison of an identification text (0 equal, 1 contains).
 */
public enum OperationTypeEnum {
	OTE_EQUAL,
	OTE_CONTAINS;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 and 1 are valid. Other values throw ArrayIndexOutOfBoundsException.
	 */
	public static OperationTypeEnum from_int(int value) {
		return values()[value];
	}
}
