package com.dravodor.personnel.domain.typeofvalue.evaluation;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfPieceWorkEnum {
	/**
	 * This is the only constant, number 0, so from_int accepts nothing but 0.
	 */
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static TypeOfPieceWorkEnum from_int(int value) {
		return values()[value];
	}
}
