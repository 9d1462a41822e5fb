package com.dravodor.accounting.bankstatementposting;

/**
 * IDL enumeration: where a value after a keyword ends (0 at a space, semicolon or comma, 1 at the first non-digit).
 */
public enum ReadUntilCharacterTypeEnum {
	RUCTE_SEPARATOR,
	RUCTE_NONDIGIT;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 and 1 are valid. Other values throw ArrayIndexOutOfBoundsException.
	 */
	public static ReadUntilCharacterTypeEnum from_int(int value) {
		return values()[value];
	}
}
