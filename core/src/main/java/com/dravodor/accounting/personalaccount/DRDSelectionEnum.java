package com.dravodor.accounting.personalaccount;

/** IDL enumeration: direct-debit selection of a search */
public enum DRDSelectionEnum {

	/**
	 * Order fixes value(): DRDS_ALL 0, DRDS_DEBIT 1, DRDS_CREDIT 2.
	 */
	DRDS_ALL, DRDS_DEBIT, DRDS_CREDIT;

	public int value() {
		return ordinal();
	}

	public static DRDSelectionEnum from_int(int value) {
		return values()[value];
	}
}
