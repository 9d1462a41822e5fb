package com.dravodor.accounting.personalaccount;

/** State of a payment agreement with a customer. */
public enum AgreementStateEnum {

	ASE_OPEN, ASE_KEPT, ASE_BROKEN;

	public int value() {
		return ordinal();
	}

	/**
	 * An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static AgreementStateEnum from_int(int value) {
		return values()[value];
	}
}
