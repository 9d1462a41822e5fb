package com.dravodor.accounting.dunningletter;


public enum DunningLetterPrintTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static DunningLetterPrintTypeEnum from_int(int value) {
		return values()[value];
	}
}
