package com.dravodor.accounting.domain.payment;


public class GeneratePaymentUtils {

	public static void preloadPersonalAccounts(GeneratePaymentSession arg0, boolean arg1) {
		throw new UnsupportedOperationException("GeneratePaymentUtils.preloadPersonalAccounts");
	}
}
