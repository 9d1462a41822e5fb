package com.dravodor.accounting.personalaccount;


public enum DispatchTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static DispatchTypeEnum from_int(int value) {
		return values()[value];
	}
}
