package com.dravodor.personnel.domain.reports;

public enum PrintMethodeEnum {
	PME_drucken_ueber_EXCEL;

	public int value() {
		return ordinal();
	}

	public static PrintMethodeEnum from_int(int value) {
		return values()[value];
	}
}
