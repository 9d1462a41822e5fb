/*
 * Single constant PAARTF_ALL with int 0; any other int makes from_int throw.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PAAgingReportTimeFilterEnum {

	PAARTF_ALL;

	public int value() {
		return ordinal();
	}

	public static PAAgingReportTimeFilterEnum from_int(int value) {
		return values()[value];
	}
}
