package com.dravodor.accounting.personalaccount;


public enum AgreementStateEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static AgreementStateEnum from_int(int value) {
		return values()[value];
	}
}
