package com.dravodor.accounting.paymentrun;

/** IDL enumeration: what a payment run generates (payments, direct debits, repayments, bills, reverse factoring). */
public enum GeneratePaymentFormTypeEnum {
	GPFTE_PAYMENT,
	GPFTE_DIRECTDEBIT,
	GPFTE_CUSTOMERREPAYMENT,
	GPFTE_BILLPAYABLE,
	GPFTE_BILLRECEIVABLE,
	GPFTE_REVERSEFACTORING;

	public int value() {
		return ordinal();
	}

	/**
	 * Accepts 0 to 5; the value is the ordinal, so keep the constant order.
	 */
	public static GeneratePaymentFormTypeEnum from_int(int value) {
		return values()[value];
	}
}
