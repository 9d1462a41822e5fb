package com.dravodor.personnel.domain.reports.wagetaxperemployee;

public enum WageTaxEnum {
	;

	public int value() {
		return ordinal();
	}

	public static WageTaxEnum from_int(int value) {
		return values()[value];
	}
}
