package com.dravodor.accounting.accountstatements;

/** IDL enumeration: whether account statements are printed with reading lines (shaded every other row). */
public enum ReadingLinesEnum {
	RLE_NO,
	RLE_YES;

	public int value() {
		return ordinal();
	}

	/**
	 * RLE_NO must stay 0 and RLE_YES 1. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static ReadingLinesEnum from_int(int value) {
		return values()[value];
	}
}
