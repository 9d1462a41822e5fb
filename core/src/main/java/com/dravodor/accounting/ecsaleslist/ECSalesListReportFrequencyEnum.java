package com.dravodor.accounting.ecsaleslist;


public enum ECSalesListReportFrequencyEnum {

	ESLRF_MONTH,
	ESLRF_QUARTER,
	ESLRF_YEAR;

	public int value() {
		return ordinal();
	}

	public static ECSalesListReportFrequencyEnum from_int(int value) {
		return values()[value];
	}
}
