package com.dravodor.personnel.framework.checkrun;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ScopeOfMessageEnum {
	NUR_HINWEISE,
	NUR_FEHLER;

	public int value() {
		return ordinal();
	}

	/**
	 * A number other than 0 or 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static ScopeOfMessageEnum from_int(int value) {
		return values()[value];
	}
}
