package com.dravodor.personnel.transfer.nominalledgertransaction;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TaxTypeEnum {
	/**
	 * The constant's position is its number, so reordering or inserting constants changes every
	 * value sent.
	 */
	TTE_NONE,
	TTE_OUTPUTTAX,
	TTE_INPUTTAX;

	public int value() {
		return ordinal();
	}

	public static TaxTypeEnum from_int(int value) {
		// An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
