package com.dravodor.accounting.personalaccount;


public enum RecipientEventEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static RecipientEventEnum from_int(int value) {
		return values()[value];
	}
}
