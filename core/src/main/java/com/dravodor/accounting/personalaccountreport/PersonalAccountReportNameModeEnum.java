package com.dravodor.accounting.personalaccountreport;


public enum PersonalAccountReportNameModeEnum {

	// numbering from the first-commit report data sources: name modes 0, 1 and 6 head the column
	// "Short Address", 2 and 3 "Address", 4 and 5 "Name"; the address mode is put at 2
	PARNME_SHORTADDRESS,
	PARNME_SHORTADDRESS_1,
	PARNME_ADDRESS;

	public int value() {
		return ordinal();
	}

	/**
	 * Modes 3 to 6 have no constant here, so from_int throws for them.
	 */
	public static PersonalAccountReportNameModeEnum from_int(int value) {
		return values()[value];
	}
}
