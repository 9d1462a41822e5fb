package com.dravodor.accounting.paymentrun;

/** IDL enumeration: how payments are split (0: as of a number of items per payment, 1: none). */
public enum SplitPaymentTypeEnum {
	SPTE_ASOFNUMBEROFITEMS,
	SPTE_NONE;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 and 1 are valid; any other value throws.
	 */
	public static SplitPaymentTypeEnum from_int(int value) {
		return values()[value];
	}
}
