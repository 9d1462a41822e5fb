/*
 * Two list types numbered by declaration order: agents report 0, advisor report 1. Reordering the
 * constants changes these ints.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PersonalAccountReportListTypeEnum {

	PARLT_AGENTS_REPORT,
	PARLT_ADVISOR_REPORT;

	public int value() {
		return ordinal();
	}

	public static PersonalAccountReportListTypeEnum from_int(int value) {
		return values()[value];
	}
}
