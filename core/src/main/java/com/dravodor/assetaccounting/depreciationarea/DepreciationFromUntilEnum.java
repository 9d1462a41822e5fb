package com.dravodor.assetaccounting.depreciationarea;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DepreciationFromUntilEnum {
	DFUE_BEGIN_FINANCIAL_YEAR,
	DFUE_DOCUMENT_DATE,
	DFUE_POSTING_DATE;

	public int value() {
		// Ordinal: reordering the constants changes stored numbers.
		return ordinal();
	}

	public static DepreciationFromUntilEnum from_int(int value) {
		// A number outside 0..2 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
