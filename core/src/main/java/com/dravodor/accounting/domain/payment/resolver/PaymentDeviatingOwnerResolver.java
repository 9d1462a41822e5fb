package com.dravodor.accounting.domain.payment.resolver;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;

public class PaymentDeviatingOwnerResolver {

	public static String resolveDeviatingOwner(FinancePayment arg0, GeneratePaymentSession arg1) {
		throw new UnsupportedOperationException("PaymentDeviatingOwnerResolver.resolveDeviatingOwner");
	}
}
