package com.dravodor.personnel.framework.checkrun;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum WarningStateOfCheckEnum {
	ROT;

	public int value() {
		return ordinal();
	}

	/**
	 * ROT is 0, the only number accepted; any other number throws.
	 */
	public static WarningStateOfCheckEnum from_int(int value) {
		return values()[value];
	}
}
