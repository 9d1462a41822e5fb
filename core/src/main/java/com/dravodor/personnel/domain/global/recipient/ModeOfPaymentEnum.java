package com.dravodor.personnel.domain.global.recipient;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfPaymentEnum {
	// numbered as StatementOfEarningsReportDataSource prints the employee's mode of payment:
	// 0 Überweisung, 1 Scheck, 2 Barzahlung
	MOPE_Ueberweisung,
	MOPE_Scheck,
	MOPE_Barzahlung;

	/**
	 * The stored number is the ordinal. Reordering constants, or inserting one before the end,
	 * changes the meaning of stored values.
	 */
	public int value() {
		return ordinal();
	}

	public static ModeOfPaymentEnum from_int(int value) {
		// A value outside 0..2 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
