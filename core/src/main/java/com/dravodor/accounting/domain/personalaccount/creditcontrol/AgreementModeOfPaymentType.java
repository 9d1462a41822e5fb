package com.dravodor.accounting.domain.personalaccount.creditcontrol;

/** How a customer pays under a payment agreement. */
public enum AgreementModeOfPaymentType {

	/**
	 * The agreement row keeps this as the short paymenttype.
	 */
	TRANSFER, DIRECT_DEBIT, CHEQUE, CASH;
}
