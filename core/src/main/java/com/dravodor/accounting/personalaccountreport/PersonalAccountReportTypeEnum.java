/*
 * Report types as ordinals: the aging open item report is 0 and the open item history is 1.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PersonalAccountReportTypeEnum {

	PART_AGING_OPEN_ITEM,
	PART_OPEN_ITEM_HISTORIE;

	public int value() {
		return ordinal();
	}

	public static PersonalAccountReportTypeEnum from_int(int value) {
		return values()[value];
	}
}
