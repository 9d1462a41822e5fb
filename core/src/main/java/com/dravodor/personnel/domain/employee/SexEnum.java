package com.dravodor.personnel.domain.employee;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SexEnum {
	// 1 is male (WageAccountReportDataSource prints the male description for sex == 1, the female
	// one otherwise); the places of divers and unbestimmt are not given
	SE_WEIBLICH,
	SE_MAENNLICH,
	SE_DIVERS,
	SE_UNBESTIMMT;

	/**
	 * The number is the ordinal, so reordering or inserting constants changes the meaning of every
	 * stored value.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A value outside 0 to 3 throws ArrayIndexOutOfBoundsException; there is no fallback constant.
	 */
	public static SexEnum from_int(int value) {
		return values()[value];
	}
}
