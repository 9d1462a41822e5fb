package com.dravodor.accounting.personalaccount;


public enum AgreementPaymentTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static AgreementPaymentTypeEnum from_int(int value) {
		return values()[value];
	}
}
