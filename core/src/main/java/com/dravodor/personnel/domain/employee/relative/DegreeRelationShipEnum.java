package com.dravodor.personnel.domain.employee.relative;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum DegreeRelationShipEnum {
	/**
	 * The stored number is the ordinal, so constants may only be appended, never reordered.
	 */
	DRSE_KIND;

	public int value() {
		return ordinal();
	}

	public static DegreeRelationShipEnum from_int(int value) {
		// A number outside 0..values().length-1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
