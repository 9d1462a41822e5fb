package com.dravodor.accounting.personalaccountreport;


public enum OIHistoryTypeEnum {

	// numbering from the archive keywords of PersonalAccountOpenItemReportDataSource:
	// 0 "_Rechnungen", 1 "_Zahlungen", 2 "_Steuernachweis"
	OIHTE_INVOICES,
	OIHTE_PAYMENTS,
	OIHTE_TAXSTATEMENT;

	public int value() {
		return ordinal();
	}

	/**
	 * Values outside 0..2 throw ArrayIndexOutOfBoundsException.
	 */
	public static OIHistoryTypeEnum from_int(int value) {
		return values()[value];
	}
}
