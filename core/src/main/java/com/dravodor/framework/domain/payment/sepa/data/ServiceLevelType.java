package com.dravodor.framework.domain.payment.sepa.data;


public enum ServiceLevelType {

	SEPA_STANDARD_PAYMENT,
	SEPA_DIRECT_DEBIT,
	NON_SEPA_STANDARD_PAYMENT,
	URGENT_PAYMENT;

	public int value() {
		return ordinal();
	}

	public static ServiceLevelType from_int(int value) {
		return values()[value];
	}

	public static String getCode() {
		throw new UnsupportedOperationException("ServiceLevelType.getCode");
	}
}
