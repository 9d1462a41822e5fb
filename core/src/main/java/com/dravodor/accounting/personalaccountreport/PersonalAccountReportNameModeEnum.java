package com.dravodor.accounting.personalaccountreport;


public enum PersonalAccountReportNameModeEnum {

	PARNME_ADDRESS;

	public int value() {
		return ordinal();
	}

	public static PersonalAccountReportNameModeEnum from_int(int value) {
		return values()[value];
	}
}
