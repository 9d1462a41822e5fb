package com.dravodor.accounting.ecsaleslist;

/** How often a company reports its EC sales list: yearly (0), quarterly (1), monthly (2). */
public enum ECSalesListReportFrequencyEnum {
	/**
	 * The ordinals are the values; keep the declaration order.
	 */
	ESLRF_YEAR,
	ESLRF_QUARTER,
	ESLRF_MONTH;

	public int value() {
		return ordinal();
	}

	public static ECSalesListReportFrequencyEnum from_int(int value) {
		return values()[value];
	}
}
