package com.dravodor.accounting.openitemstatus;

public enum OpenItemStatusTypeEnum {
	;

	public int value() {
		return ordinal();
	}

	public static OpenItemStatusTypeEnum from_int(int value) {
		return values()[value];
	}

}
