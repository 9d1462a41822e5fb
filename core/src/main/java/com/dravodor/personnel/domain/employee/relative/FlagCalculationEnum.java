package com.dravodor.personnel.domain.employee.relative;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum FlagCalculationEnum {
	// numbered as StatementOfEarningsReportDataSource prints them: 1 "volles Kindergeld",
	// 2 "Zählkind", 5 "keine Berechnung"; 0, 3 and 4 are not named
	FCE_0,
	FCE_FULL,
	FCE_COUNTONLY,
	FCE_3,
	FCE_4,
	FCE_KEINE_BERECHNUNG;

	/**
	 * The number is the position, so inserting or reordering constants changes every stored
	 * number.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Numbers outside 0 to 5 throw ArrayIndexOutOfBoundsException.
	 */
	public static FlagCalculationEnum from_int(int value) {
		return values()[value];
	}
}
