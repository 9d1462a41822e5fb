package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype;

/**
 * How a value type goes into the contributory payment (UV-Entgelt) of an accident insurance fund:
 * not at all (0), added (1) or subtracted (2). {@link #value()} is the stored number.
 */
public enum InclusionContibutoryPaymentEnum {
	ICP_KEINE_EINRECHNUNG,
	ICP_ADDITION,
	ICP_SUBTRAKTION;

	/**
	 * The stored number is the ordinal, so these constants must keep their order and new ones go
	 * at the end.
	 */
	public int value() {
		return ordinal();
	}

	public static InclusionContibutoryPaymentEnum from_int(int value) {
		// For example, 2 gives ICP_SUBTRAKTION, while 3 or -1 throws
		// ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
