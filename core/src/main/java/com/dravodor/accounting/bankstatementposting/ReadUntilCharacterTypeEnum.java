package com.dravodor.accounting.bankstatementposting;


public enum ReadUntilCharacterTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static ReadUntilCharacterTypeEnum from_int(int value) {
		return values()[value];
	}
}
