package com.dravodor.framework.domain.printdocument;


/** the kinds of reports the print manager files separately; the prefix starts their file names */
public enum ReportType {

	/**
	 * Rows in PRINTDOCUMENT_T store these constant names, so renaming one breaks reading existing
	 * rows.
	 */
	ASSETSANALYSISREPORT("ASSETANALYSIS"),
	ASSETADDDISPREPORT("ASSETADDDISP"),
	ASSETREGISTERREPORT("ASSETREGISTER"),
	PERSACCREP_SOA_CUST("SOACUST"),
	PERSACCREP_SOA_SUPP("SOASUPP"),
	// the open item lists of customers and suppliers (prefix as PersonalAccountOpenItemReportPrint.getPdfPrefix)
	PERSACCREP_OIR_CUST("OIR_CUST"),
	PERSACCREP_OIR_SUPP("OIR_SUPP");

	private final String mPrefix;

	ReportType(String prefix) {
		mPrefix = prefix;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Index by ordinal; a value outside 0..6 throws ArrayIndexOutOfBoundsException.
	 */
	public static ReportType from_int(int value) {
		return values()[value];
	}

	public String getPrefix() {
		return mPrefix;
	}
}
