package com.dravodor.accounting.domain.payment;


public class SplitPaymentPLHelper {

	public static String getTaxNumber(OpenItem arg0) {
		throw new UnsupportedOperationException("SplitPaymentPLHelper.getTaxNumber");
	}
}
