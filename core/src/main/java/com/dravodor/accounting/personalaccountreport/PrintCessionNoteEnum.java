/*
 * PCNE_NO sits between the two text forms, so its int is 1, not 0.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PrintCessionNoteEnum {

	PCNE_LONGTEXT,
	PCNE_NO,
	PCNE_SHORTTEXT;

	public int value() {
		return ordinal();
	}

	public static PrintCessionNoteEnum from_int(int value) {
		return values()[value];
	}
}
