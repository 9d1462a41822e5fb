package com.dravodor.assetaccounting.calculationmethod;

/**
 * IDL enumeration: when a depreciation method changes over to its next method. {@link #value()} is
 * the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ChangeoverEnum {
	/** no changeover */
	COE_NO,
	/** when the method's period (years and months) has elapsed */
	COE_PERIOD_ELAPSED,
	/** as soon as the next method gives the higher depreciation */
	COE_HIGHER_DEPRECIATION,
	/** when the net book value falls below zero */
	COE_NET_BOOK_VALUE_BELOW_ZERO,
	/** when the net book value falls below the rest value of the changeover */
	COE_REST_VALUE,
	/** as soon as the changeover percentage of the base is depreciated */
	COE_PERCENT_DEPRECIATED;

	/**
	 * Numbers are ordinals from COE_NO = 0 to COE_PERCENT_DEPRECIATED = 5; inserting a constant
	 * renumbers those after it.
	 */
	public int value() {
		return ordinal();
	}

	public static ChangeoverEnum from_int(int value) {
		return values()[value];
	}
}
