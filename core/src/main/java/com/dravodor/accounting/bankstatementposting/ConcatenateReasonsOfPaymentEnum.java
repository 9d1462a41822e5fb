package com.dravodor.accounting.bankstatementposting;

/**
 * IDL enumeration: how the reasons for payment are joined (0 with spaces, 1 without).
 */
public enum ConcatenateReasonsOfPaymentEnum {
	CRPE_WITHSPACES,
	CRPE_WITHOUTSPACES;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 and 1 are valid. Other values throw ArrayIndexOutOfBoundsException.
	 */
	public static ConcatenateReasonsOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
