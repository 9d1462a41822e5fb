package com.dravodor.accounting.bankstatementposting;

/**
 * IDL enumeration: kind of value a bank statement transfer field holds (0 date, 1 text, 2 amount).
 */
public enum DataFieldTypeEnum {
	DFTE_DATE,
	DFTE_TEXT,
	DFTE_AMOUNT;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 to 2 are valid. Other values throw ArrayIndexOutOfBoundsException.
	 */
	public static DataFieldTypeEnum from_int(int value) {
		return values()[value];
	}
}
