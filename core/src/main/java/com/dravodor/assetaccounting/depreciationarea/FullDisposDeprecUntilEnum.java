package com.dravodor.assetaccounting.depreciationarea;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum FullDisposDeprecUntilEnum {
	DUE_BEGIN_MONTH,
	DUE_DOCUMENT_DATE,
	DUE_HALF_YEAR_AT,
	DUE_NO_DEPRECIATION,
	DUE_POSTING_DATE;

	public int value() {
		return ordinal();
	}

	public static FullDisposDeprecUntilEnum from_int(int value) {
		return values()[value];
	}
}
