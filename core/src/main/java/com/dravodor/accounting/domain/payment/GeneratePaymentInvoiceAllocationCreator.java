package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;

public class GeneratePaymentInvoiceAllocationCreator {

	public GeneratePaymentInvoiceAllocationCreator(GeneratePayment arg0) {
	}

	public static CashTransaction create() {
		throw new UnsupportedOperationException("GeneratePaymentInvoiceAllocationCreator.create");
	}
}
