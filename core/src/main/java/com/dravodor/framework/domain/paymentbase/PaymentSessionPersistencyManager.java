package com.dravodor.framework.domain.paymentbase;


public class PaymentSessionPersistencyManager {

	public static void getPaymentCountForDate(PaymentSession arg0) {
		throw new UnsupportedOperationException("PaymentSessionPersistencyManager.getPaymentCountForDate");
	}
}
