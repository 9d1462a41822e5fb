package com.dravodor.personnel.domain.eubp.account;

/** Transfer state of a euBP account and of its DSST. */
public enum EubpAccountStateEnum {
	VERARBEITET,
	STORNIERT,
	UEBERMITTELT,
	ABGELEHNT;

	/**
	 * The stored value is the declaration position, so constants must keep their order; from_int
	 * throws for numbers outside 0..3.
	 */
	public int value() {
		return ordinal();
	}

	/** the value as stored in the ADVICESTATE column, for criteria */
	public String toDBString() {
		return Integer.toString(value());
	}

	public static EubpAccountStateEnum from_int(int value) {
		return values()[value];
	}
}
