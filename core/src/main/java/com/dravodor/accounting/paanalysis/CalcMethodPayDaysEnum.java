/*
 * Single-value enum: CMPDE_WEIGHTED_AVG is 0, the only number from_int accepts.
 */
package com.dravodor.accounting.paanalysis;


public enum CalcMethodPayDaysEnum {

	CMPDE_WEIGHTED_AVG;

	public int value() {
		return ordinal();
	}

	public static CalcMethodPayDaysEnum from_int(int value) {
		return values()[value];
	}
}
