package com.dravodor.framework.domain.payment.sepa.data;


public enum SepaSequenceTypeEnum {

	NONE;

	public int value() {
		return ordinal();
	}

	public static SepaSequenceTypeEnum from_int(int value) {
		return values()[value];
	}
}
