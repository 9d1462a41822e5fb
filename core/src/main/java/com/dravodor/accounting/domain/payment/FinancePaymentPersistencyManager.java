package com.dravodor.accounting.domain.payment;


public class FinancePaymentPersistencyManager {

	public static void load(GeneratePayment arg0) {
		throw new UnsupportedOperationException("FinancePaymentPersistencyManager.load");
	}

	public static void setSplitPaymentToNull(GeneratePayment arg0) {
		throw new UnsupportedOperationException("FinancePaymentPersistencyManager.setSplitPaymentToNull");
	}

	public static void save(GeneratePayment arg0) {
		throw new UnsupportedOperationException("FinancePaymentPersistencyManager.save");
	}

	public static AdvancePayment getAdvancePayment(String arg0, AdvancePaymentSession arg1) {
		throw new UnsupportedOperationException("FinancePaymentPersistencyManager.getAdvancePayment");
	}
}
