package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfStatusEnum {
	// numbered as StatementOfContributionReportDataSource sorts the records (0 without status, 1 new,
	// 2 cancelled) and pairs toEnumDescription(1) with TOSE_NEU, (2) with TOSE_STORNO
	TOSE_KEINE,
	TOSE_NEU,
	TOSE_STORNO;

	public int value() {
		// The number is the declaration position, so reordering or inserting constants changes
		// every value.
		return ordinal();
	}

	public static TypeOfStatusEnum from_int(int value) {
		// Numbers outside 0 to 2 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
