package com.dravodor.framework.domain.payment.sepa.data;


public enum LocalInstrument {

	NONE;

	public int value() {
		return ordinal();
	}

	public static LocalInstrument from_int(int value) {
		return values()[value];
	}
}
