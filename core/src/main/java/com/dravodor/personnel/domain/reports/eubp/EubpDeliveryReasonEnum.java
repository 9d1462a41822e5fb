/*
 * Maps ints to constants by ordinal through from_int; fromInt returns null for every value.
 */
package com.dravodor.personnel.domain.reports.eubp;

public enum EubpDeliveryReasonEnum {
	;

	public int value() {
		return ordinal();
	}

	public static EubpDeliveryReasonEnum from_int(int value) {
		return values()[value];
	}
	public static EubpDeliveryReasonEnum fromInt(int iValue) {
		return null;
	}
}
