package com.dravodor.personnel.domain.pcompany.allocation.foundations;

/**
 * IDL enumeration: how negative allocation amounts are booked (0 on the same side, 1 on the opposite side). {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TreatmentNegativeEnum {
	TN_SAME_SIDE,
	TN_OPPOSITE_SIDE;

	/**
	 * The number is the ordinal, so reordering the constants changes what stored numbers mean.
	 */
	public int value() {
		return ordinal();
	}

	public static TreatmentNegativeEnum from_int(int value) {
		// Only 0 and 1 are valid; anything else throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
