/*
 * Three print-sequence choices; value() gives the ordinal, and from_int maps 0 to 2 back.
 */
package com.dravodor.accounting.personalaccountreport;


public enum AnswerPrintSequenceEnum {

	APSE_MIXED,
	APSE_SEPARATE,
	APSE_NO;

	public int value() {
		return ordinal();
	}

	public static AnswerPrintSequenceEnum from_int(int value) {
		return values()[value];
	}
}
