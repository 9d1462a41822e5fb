package com.dravodor.assetaccounting.fixedassetreport;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum FormFeedEnum {
	/**
	 * The numbers sent are ordinals 0 and 1, so keep this order.
	 */
	FFT_ALLSORTS,
	FFT_FIRSTSORT;

	public int value() {
		return ordinal();
	}

	public static FormFeedEnum from_int(int value) {
		return values()[value];
	}
}
