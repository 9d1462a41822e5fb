package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfPaymentEnum {
	TOPE_LAUFEND,
	TOPE_LAUFEND_SECHSTEL,
	TOPE_KEINE,
	TOPE_KEINE_SECHSTEL,
	TOPE_EGA_SECHSTEL,
	TOPE_MK_FJ_SECHSTEL,
	TOPE_MW_SW_SECHSTEL,
	TOPE_EGA,
	TOPE_MW_SW;

	public int value() {
		return ordinal();
	}

	public static TypeOfPaymentEnum from_int(int value) {
		return values()[value];
	}
}
