package com.dravodor.accounting.domain.payment;

/**
 * How the amounts of a split payment remittance are given: in the standard way (base currency) or
 * in the foreign currency of the open item; the payment amount type is stored with the remittance.
 */
public enum SplitPaymentType {

	/**
	 * The stored string equals the constant name. Renaming a constant must keep the string, or
	 * stored remittances no longer match.
	 */
	STANDARD("STANDARD"),
	FOREIGN_CURRENCY("FOREIGN_CURRENCY");

	private final String mPaymentAmountType;

	SplitPaymentType(String paymentAmountType) {
		mPaymentAmountType = paymentAmountType;
	}

	public String getPaymentAmountType() {
		return mPaymentAmountType;
	}
}
