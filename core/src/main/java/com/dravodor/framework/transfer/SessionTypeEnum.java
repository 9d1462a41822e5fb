package com.dravodor.framework.transfer;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SessionTypeEnum {
	STE_FIXEDASSET,
	STE_FATRANSACTION,
	STE_FALOCATION,
	STE_FAPROJECT,
	STE_FAPERSON,
	STE_FATEXT;

	public int value() {
		return ordinal();
	}

	/**
	 * Valid numbers run from 0 (STE_FIXEDASSET) to 5 (STE_FATEXT); any other number throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static SessionTypeEnum from_int(int value) {
		return values()[value];
	}
}
