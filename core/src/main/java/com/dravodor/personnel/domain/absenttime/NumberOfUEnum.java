package com.dravodor.personnel.domain.absenttime;

/**
 * Whether an absence counts for the number of U days.
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum NumberOfUEnum {
	NOUE_Beruecksichtigung,
	NOUE_keine_Beruecksichtigung;

	/**
	 * The stored number is the ordinal: 0 counts, 1 does not.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number other than 0 or 1 throws.
	 */
	public static NumberOfUEnum from_int(int value) {
		return values()[value];
	}
}
