package com.dravodor.accounting.domain.paanalysis;

/** Whose figures a payment analysis record holds: a personal account, an association or the company. */
public enum PaAnalysisDataRecordTypeEnum {
	/**
	 * Stored as the ordinal (COMPANY is "2"), so reordering or inserting constants changes the
	 * meaning of stored rows.
	 */
	PERSONALACCOUNT,
	PAASSOCIATION,
	COMPANY;

	public int value() {
		return ordinal();
	}

	/**
	 * Throws for values outside 0 to 2.
	 */
	public static PaAnalysisDataRecordTypeEnum from_int(int value) {
		return values()[value];
	}

	/** the stored value as used in query conditions */
	public String persistentValueAsString() {
		return String.valueOf(value());
	}
}
