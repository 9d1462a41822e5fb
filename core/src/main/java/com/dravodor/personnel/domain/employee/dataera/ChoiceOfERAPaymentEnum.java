package com.dravodor.personnel.domain.employee.dataera;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * Which pay-scale group of the ERA model the employee is paid from (0: no ERA payment).
 */
public enum ChoiceOfERAPaymentEnum {
	/**
	 * The stored number is the declaration position, so inserting or reordering constants changes
	 * the meaning of saved rows.
	 */
	CEPE_KEINE,
	CEPE_ENTGELTGRUPPE_1,
	CEPE_ENTGELTGRUPPE_3,
	CEPE_ENTGELTGRUPPE_4;

	public int value() {
		return ordinal();
	}

	public static ChoiceOfERAPaymentEnum from_int(int value) {
		return values()[value];
	}
}
