package com.dravodor.personnel.domain.employee.pensionscheme;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AdvancementTypeEnum {
	NEIN,
	JA_AB_2017,
	/** advancement already before 2017 (kept last so stored numbers stay) */
	JA_VOR_2017;

	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static AdvancementTypeEnum from_int(int value) {
		return values()[value];
	}
}
