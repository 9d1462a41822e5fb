package com.dravodor.personnel.domain.pcompany.settings;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CorrectionEnum {
	CE_KORREKTUR_VERDIENSTNACHWEISE,
	CE_KORREKTUR_VERDIENSTNACHWEISE_EINZEILIG,
	CE_KORREKTUR_DIFFERENZEN;

	/**
	 * The number is the ordinal, so inserting or reordering constants changes every stored number.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static CorrectionEnum from_int(int value) {
		return values()[value];
	}
}
