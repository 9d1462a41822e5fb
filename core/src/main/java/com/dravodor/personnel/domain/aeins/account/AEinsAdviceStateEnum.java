package com.dravodor.personnel.domain.aeins.account;

/** State of an A1 account; stored as its ordinal in AEINSACCOUNT_T.advicestate. */
public enum AEinsAdviceStateEnum {
	/**
	 * Stored by ordinal: add new states at the end only; reordering would change the meaning of
	 * stored rows.
	 */
	AUFGEBAUT,
	BEREIT,
	VERARBEITET,
	BEWILLIGT;

	public int value() {
		return ordinal();
	}

	public static AEinsAdviceStateEnum from_int(int value) {
		// A value below 0 or above 3 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}

	/** the stored value as text (for query criteria) */
	public static String toInt(AEinsAdviceStateEnum aEinsAdviceStateEnum) {
		return String.valueOf(aEinsAdviceStateEnum.value());
	}
}
