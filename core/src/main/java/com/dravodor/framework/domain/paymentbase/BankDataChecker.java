package com.dravodor.framework.domain.paymentbase;


public class BankDataChecker {

	public static String toOcrBDataFormat(String arg0) {
		throw new UnsupportedOperationException("BankDataChecker.toOcrBDataFormat");
	}
}
