package com.dravodor.accounting.openitem;

public enum AllocatedEnum {
	;

	public int value() {
		return ordinal();
	}

	public static AllocatedEnum from_int(int value) {
		return values()[value];
	}

}
