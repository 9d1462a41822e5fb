package com.dravodor.assetaccounting.calculationmethod;

/** IDL enumeration: the base a calculation method applies its percentage to. {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum BaseCalcEnum {
	BCE_PURCHASE_VAL,
	BCE_REST_VAL,
	BCE_HALF_PURCHASE_VAL,
	BCE_NET_BOOK_VAL_BEGIN_YEAR,
	BCE_NET_BOOK_VAL_BEGIN_YEAR_LESS_RES_VAL,
	BCE_REPLACEMENT_VAL,
	BCE_REPLACEMENT_VAL_LESS_RES_VAL,
	BCE_HALF_REPLACEMENT_VAL,
	BCE_HISTORICAL_ACQ_VAL,
	BCE_HALF_HISTORICAL_ACQ_VAL,
	/**
	 * The reserved constants hold numbers 10 and 11, so removing them would shift the last three
	 * constants off 12 to 14.
	 */
	BCE_RESERVED_10,
	BCE_RESERVED_11,
	BCE_ACCUM_ACQ_VAL,
	BCE_HALF_ACCUM_ACQ_VAL,
	BCE_ACCUM_ACQ_VAL_LESS_RES_VAL;

	public int value() {
		return ordinal();
	}

	public static BaseCalcEnum from_int(int value) {
		return values()[value];
	}
}
