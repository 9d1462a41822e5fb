package com.dravodor.accounting.bankstatementposting;


public enum DataFieldTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static DataFieldTypeEnum from_int(int value) {
		return values()[value];
	}
}
