package com.dravodor.accounting.domain.payment.export;

import com.dravodor.accounting.domain.payment.GeneratePaymentSession;

public class FinancePaymentExporter {

	public FinancePaymentExporter(GeneratePaymentSession arg0) {
	}

	public GeneratePaymentSession getPaymentSession() {
		throw new UnsupportedOperationException("FinancePaymentExporter.getPaymentSession");
	}
}
