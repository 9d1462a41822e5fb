package com.dravodor.assetaccounting.depreciationarea;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum FullDisposDeprecUntilEnum {
	// numbering from the switches over getCompleteRetirement().value() in DepreciationCalculation
	// (disposal date 0 day before the year, 1 day before the period, 2 end of month, 3 end of
	// year, 4 end of half year, 5 and 7 the disposal date, 6 end of month) and its test of 6 for
	// the Austrian half year; 5/7 (document/posting date) are not told apart by the callers
	DUE_NO_DEPRECIATION,
	DUE_BEGIN_MONTH,
	DUE_END_MONTH,
	DUE_END_YEAR,
	DUE_HALF_YEAR,
	DUE_DOCUMENT_DATE,
	DUE_HALF_YEAR_AT,
	DUE_POSTING_DATE;

	public int value() {
		// Ordinal, so the numbering listed above holds only while this declaration order is kept.
		return ordinal();
	}

	public static FullDisposDeprecUntilEnum from_int(int value) {
		// A number outside 0..7 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
