package com.dravodor.personnel.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfBankTransferEnum {
	/**
	 * The numbers are the positions, so inserting or reordering constants changes the later
	 * numbers.
	 */
	TOBTE_DTAUS,
	TOBTE_SEPA;

	public int value() {
		return ordinal();
	}

	public static TypeOfBankTransferEnum from_int(int value) {
		return values()[value];
	}
}
