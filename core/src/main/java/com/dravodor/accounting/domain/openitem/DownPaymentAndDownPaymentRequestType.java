package com.dravodor.accounting.domain.openitem;

/** Which down payments and down payment requests an open item search includes. */
public enum DownPaymentAndDownPaymentRequestType {
	/**
	 * ALL leaves down payments and down payment requests unfiltered.
	 */
	ALL,
	WITHOUT_DOWN_PAYMENT_REQUESTS_AND_DOWN_PAYMENTS,
	ONLY_DOWN_PAYMENT_REQUESTS,
	ONLY_DOWN_PAYMENTS,
	WITH_DOWN_PAYMENT_REQUESTS,
	WITH_DOWN_PAYMENTS,
	ONLY_DOWN_PAYMENT_REQUESTS_AND_DOWN_PAYMENTS;
}
