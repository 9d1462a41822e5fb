package com.dravodor.framework.domain.paymentbase;


public class PaymentExporter {

	public Object mPaymentSessions;

	public PaymentSession[] getPaymentSessions() {
		throw new UnsupportedOperationException("PaymentExporter.getPaymentSessions");
	}
}
