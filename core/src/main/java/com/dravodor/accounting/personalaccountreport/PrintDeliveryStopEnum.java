/*
 * Delivery-stop print choice as ordinal: PDSE_NO is 0 and PDSE_WITH_COMMENT is 1.
 */
package com.dravodor.accounting.personalaccountreport;


public enum PrintDeliveryStopEnum {

	PDSE_NO,
	PDSE_WITH_COMMENT;

	public int value() {
		return ordinal();
	}

	public static PrintDeliveryStopEnum from_int(int value) {
		return values()[value];
	}
}
