package com.dravodor.personnel.domain.global.healthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AnswerBackEnum {
	ABE_Krankenkasse,
	ABE_DatenAnnahmeStelle;

	/**
	 * The number is the ordinal, so reordering the constants changes stored values.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for values outside 0 to 1.
	 */
	public static AnswerBackEnum from_int(int value) {
		return values()[value];
	}
}
