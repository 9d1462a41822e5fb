package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfPaymentEnum {
	// numbered as SOCDataSourceHelper maps a payment type 0 to 4 to its sixth 5 to 9 (keine,
	// laufend, EGA, MK/FJ, MW/SW) and counts the contributions of 1 to 4 and 6 to 9 only
	TOPE_KEINE,
	TOPE_LAUFEND,
	TOPE_EGA,
	TOPE_MK_FJ,
	TOPE_MW_SW,
	TOPE_KEINE_SECHSTEL,
	TOPE_LAUFEND_SECHSTEL,
	TOPE_EGA_SECHSTEL,
	TOPE_MK_FJ_SECHSTEL,
	TOPE_MW_SW_SECHSTEL;

	public int value() {
		// Each sixth constant is its base plus 5, e.g. TOPE_EGA 2 and TOPE_EGA_SECHSTEL 7, so both
		// halves must keep the same order.
		return ordinal();
	}

	public static TypeOfPaymentEnum from_int(int value) {
		// Numbers outside 0 to 9 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
