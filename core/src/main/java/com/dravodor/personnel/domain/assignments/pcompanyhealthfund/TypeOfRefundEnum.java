package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

/**
 * IDL enumeration: how assessment refunds (U1/U2) are paid out: transferred (0) or set off against the dues (1).
 * {@link #value()} is the constant's number (stored as typeofrefund), {@link #from_int(int)} the reverse.
 */
public enum TypeOfRefundEnum {
	TORE_UEBERWEISUNG,
	TORE_VERECHNUNG;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 and 1 map back; other numbers throw ArrayIndexOutOfBoundsException. The constant
	 * order fixes the stored numbers.
	 */
	public static TypeOfRefundEnum from_int(int value) {
		return values()[value];
	}
}
