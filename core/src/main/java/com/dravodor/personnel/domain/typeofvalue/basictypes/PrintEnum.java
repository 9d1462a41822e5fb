package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PrintEnum {
	/**
	 * Constants are numbered by position, this one 0, so reordering them changes every stored
	 * number.
	 */
	PE_kein_Andruck,
	/** printed on the statement of earnings */
	PE_Andruck;

	public int value() {
		return ordinal();
	}

	public static PrintEnum from_int(int value) {
		return values()[value];
	}
}
