package com.dravodor.accounting.domain.termsofpayment;

public class TermOfPaymentPersistencyManager {

	public static ITermOfPayment getTermOfPayment(Object object) {
		throw new UnsupportedOperationException("TermOfPaymentPersistencyManager.getTermOfPayment");
	}
}
