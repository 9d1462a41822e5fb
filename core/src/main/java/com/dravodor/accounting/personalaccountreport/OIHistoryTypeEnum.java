package com.dravodor.accounting.personalaccountreport;


public enum OIHistoryTypeEnum {

	OIHTE_TAXSTATEMENT,
	OIHTE_PAYMENTS,
	OIHTE_INVOICES;

	public int value() {
		return ordinal();
	}

	public static OIHistoryTypeEnum from_int(int value) {
		return values()[value];
	}
}
