package com.dravodor.accounting.openitem;

public enum OpenItemTypeEnum {
	;

	public int value() {
		return ordinal();
	}

	public static OpenItemTypeEnum from_int(int value) {
		return values()[value];
	}

}
