package com.dravodor.personnel.domain.reports.costingreportpre;

public enum BasisOfReportEnum {
	BORE_ACCOUNTS,
	BORE_VALUETYPES,
	BORE_STATISTICALVALUES;

	public int value() {
		return ordinal();
	}

	public static BasisOfReportEnum from_int(int value) {
		return values()[value];
	}
}
