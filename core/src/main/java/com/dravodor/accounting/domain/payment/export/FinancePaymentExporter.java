package com.dravodor.accounting.domain.payment.export;

import com.dravodor.accounting.domain.payment.GeneratePaymentSession;

/** Base of the exporters that write files from the payments of a payment run. */
public class FinancePaymentExporter {

	/**
	 * The session is fixed at construction.
	 */
	private final GeneratePaymentSession mPaymentSession;

	public FinancePaymentExporter(GeneratePaymentSession paymentSession) {
		mPaymentSession = paymentSession;
	}

	public GeneratePaymentSession getPaymentSession() {
		return mPaymentSession;
	}
}
