package com.dravodor.framework.domain.printdocument;


public enum ReportType {

	ASSETSANALYSISREPORT,
	ASSETADDDISPREPORT,
	ASSETREGISTERREPORT,
	PERSACCREP_SOA_CUST,
	PERSACCREP_SOA_SUPP;

	public int value() {
		return ordinal();
	}

	public static ReportType from_int(int value) {
		return values()[value];
	}

	public String getPrefix() {
		throw new UnsupportedOperationException("ReportType.getPrefix");
	}
}
