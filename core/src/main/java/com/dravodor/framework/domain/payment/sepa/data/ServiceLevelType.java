package com.dravodor.framework.domain.payment.sepa.data;

/** Service level of a payment information block, with its ISO 20022 service level code. */
public enum ServiceLevelType {

	/**
	 * Two constants share the code SEPA, so getCode cannot be used to find the constant again.
	 */
	SEPA_STANDARD_PAYMENT("SEPA"),
	SEPA_DIRECT_DEBIT("SEPA"),
	NON_SEPA_STANDARD_PAYMENT("NURG"),
	URGENT_PAYMENT("URGP");

	private final String mCode;

	ServiceLevelType(String code) {
		mCode = code;
	}

	/**
	 * The int is the ordinal, so reordering or inserting constants changes the meaning of stored
	 * or passed values.
	 */
	public int value() {
		return ordinal();
	}

	public static ServiceLevelType from_int(int value) {
		// A value outside 0..3 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}

	public String getCode() {
		return mCode;
	}
}
