package com.dravodor.accounting.domain.payment.export;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory.PaymentExporterType;

public class PaymentExporterFactory {

	public static PaymentExporterType determineExporterType(FinancePaymentSession arg0) {
		throw new UnsupportedOperationException("PaymentExporterFactory.determineExporterType");
	}
}
