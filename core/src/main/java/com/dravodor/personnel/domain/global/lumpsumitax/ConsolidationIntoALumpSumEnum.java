package com.dravodor.personnel.domain.global.lumpsumitax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ConsolidationIntoALumpSumEnum {
	/**
	 * The numbers are the ordinals, so new constants go at the end and existing ones are never
	 * reordered.
	 */
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static ConsolidationIntoALumpSumEnum from_int(int value) {
		// Any number but 0 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
