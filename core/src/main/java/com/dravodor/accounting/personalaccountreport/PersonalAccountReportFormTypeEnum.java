/*
 * Single report form constant; value() returns 0, and from_int accepts only 0 without an
 * exception.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PersonalAccountReportFormTypeEnum {

	PARTE_OPEN_ITEM_HISTORIE;

	public int value() {
		return ordinal();
	}

	public static PersonalAccountReportFormTypeEnum from_int(int value) {
		return values()[value];
	}
}
