package com.dravodor.assetaccounting.fixedassetreport;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum MainSubCompactedEnum {
	/**
	 * The ordinals 0 to 2 are the numbers sent, so reordering changes their meaning.
	 */
	MSCE_NO_WITH_SUBS,
	MSCE_YES,
	MSCE_YES_WITH_SUBS;

	public int value() {
		return ordinal();
	}

	public static MainSubCompactedEnum from_int(int value) {
		return values()[value];
	}
}
