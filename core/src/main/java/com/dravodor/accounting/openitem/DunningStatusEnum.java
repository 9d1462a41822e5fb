package com.dravodor.accounting.openitem;

public enum DunningStatusEnum {
	;

	public int value() {
		return ordinal();
	}

	public static DunningStatusEnum from_int(int value) {
		return values()[value];
	}

}
