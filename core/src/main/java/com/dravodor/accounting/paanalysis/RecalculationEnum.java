/*
 * Recalculation choice by ordinal: RECE_NO is 0, RECE_PERIODONLY is 1, RECE_UNTILPERIOD is 2.
 */
package com.dravodor.accounting.paanalysis;


public enum RecalculationEnum {

	RECE_NO,
	RECE_PERIODONLY,
	RECE_UNTILPERIOD;

	public int value() {
		return ordinal();
	}

	public static RecalculationEnum from_int(int value) {
		return values()[value];
	}
}
