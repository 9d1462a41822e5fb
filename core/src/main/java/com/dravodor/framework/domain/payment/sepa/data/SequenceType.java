package com.dravodor.framework.domain.payment.sepa.data;


public enum SequenceType {

	NONE;

	public int value() {
		return ordinal();
	}

	public static SequenceType from_int(int value) {
		return values()[value];
	}
}
