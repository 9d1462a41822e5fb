package com.dravodor.accounting.domain.payment;

import java.util.Date;

public class ReverseFactoringHelper {

	public static String getContractNumber(GeneratePayment arg0) {
		throw new UnsupportedOperationException("ReverseFactoringHelper.getContractNumber");
	}

	public static String getDepositNumber(GeneratePayment arg0) {
		throw new UnsupportedOperationException("ReverseFactoringHelper.getDepositNumber");
	}

	public static Date getDepositDate(GeneratePayment arg0) {
		throw new UnsupportedOperationException("ReverseFactoringHelper.getDepositDate");
	}

	public static Date getDueDate(GeneratePaymentRemittance arg0) {
		throw new UnsupportedOperationException("ReverseFactoringHelper.getDueDate");
	}
}
