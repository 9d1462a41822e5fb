package com.dravodor.framework.domain.payment.sepa.data;


public enum SepaLocalInstrumentTypeEnum {

	B2B,
	CORE,
	COR1,
	NONE;

	public int value() {
		return ordinal();
	}

	public static SepaLocalInstrumentTypeEnum from_int(int value) {
		return values()[value];
	}
}
