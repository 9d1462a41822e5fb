package com.dravodor.framework.domain.paymentbase;

import com.dravodor.accounting.domain.payment.GeneratePayment;

public class PaymentPersistencyManager {

	public static void delete(GeneratePayment arg0) {
		throw new UnsupportedOperationException("PaymentPersistencyManager.delete");
	}
}
