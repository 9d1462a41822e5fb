package com.dravodor.personnel.domain.employee.accidentinsurancefund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SpecialUVReasonEnum {
	SURE_B02,
	SURE_B03,
	SURE_KEIN_BESONDERER_GRUND;

	/**
	 * The ordinal is what gets stored. Reordering or inserting constants changes the meaning of
	 * stored numbers.
	 */
	public int value() {
		return ordinal();
	}

	public static SpecialUVReasonEnum from_int(int value) {
		// A value outside 0..2 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
