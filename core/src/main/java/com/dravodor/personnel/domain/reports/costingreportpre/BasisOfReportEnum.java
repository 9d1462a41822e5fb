package com.dravodor.personnel.domain.reports.costingreportpre;

/**
 * What a costing report evaluates (COSTINGREPORTPRE_T.BASISOFREPORT): 0 value types, 1 accounts,
 * 2 statistical values.
 */
public enum BasisOfReportEnum {
	BORE_VALUETYPES,
	BORE_ACCOUNTS,
	BORE_STATISTICALVALUES;

	/**
	 * The ordinal is the code stored in BASISOFREPORT, so the constants must keep their order.
	 */
	public int value() {
		return ordinal();
	}

	public static BasisOfReportEnum from_int(int value) {
		return values()[value];
	}
}
