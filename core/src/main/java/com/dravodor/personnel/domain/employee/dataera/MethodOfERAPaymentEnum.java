package com.dravodor.personnel.domain.employee.dataera;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * Which correction factor of the ERA model applies (0: none, factor 1).
 */
public enum MethodOfERAPaymentEnum {
	MOEPE_OHNE_KORREKTUR,
	MOEPE_KORREKTURFAKTOR_1,
	MOEPE_KORREKTURFAKTOR_2,
	MOEPE_KORREKTURFAKTOR_3,
	MOEPE_KORREKTURFAKTOR_4;

	public int value() {
		return ordinal();
	}

	/**
	 * Any number outside 0..4 throws ArrayIndexOutOfBoundsException. Reordering the constants
	 * changes what stored numbers mean.
	 */
	public static MethodOfERAPaymentEnum from_int(int value) {
		return values()[value];
	}
}
