package com.dravodor.framework.paymentbase;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PaymentTypeEnum {
	PTE_UNKNOWN,
	PTE_BACS,
	PTE_BACS_BILLOFEXCHANGE,
	PTE_BACS_CHECK,
	PTE_BANKCOLLECTION,
	PTE_BILLOFEXCHANGE,
	PTE_BILLWITHOUTACCEPTANCE,
	PTE_CHECK,
	PTE_CHECK_BILLOFEXCHANGE,
	PTE_DIRECTDEBIT,
	PTE_DIRECTDEBIT_ANTICIPATED,
	PTE_REVERSEFACTORING,
	PTE_VIAGROUPACCOUNTS;

	/**
	 * The number is the ordinal: PTE_UNKNOWN is 0 and PTE_VIAGROUPACCOUNTS is 12. New constants go
	 * only at the end, or existing numbers shift.
	 */
	public int value() {
		return ordinal();
	}

	public static PaymentTypeEnum from_int(int value) {
		return values()[value];
	}
}
