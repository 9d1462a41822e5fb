package com.dravodor.accounting.domain.nominaltransactionbase;

/** Kind of an entry as stored in NLENTRY_T.ENTRYTYPE (the ordinal). */
public enum EntryTypeEnum {
	/**
	 * The ordinal is the stored value, so reordering or inserting constants changes what stored
	 * rows mean.
	 */
	ETE_NOMINALLEDGERENTRY,
	ETE_TAXENTRY,
	ETE_BANKACCOUNTENTRY,
	ETE_BASEDIFFERENCEENTRY,
	ETE_PERSONALACCOUNTENTRY,
	ETE_AGEDDATAENTRY;

	public int value() {
		return ordinal();
	}

	public static EntryTypeEnum from_int(int value) {
		// A value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}

}
