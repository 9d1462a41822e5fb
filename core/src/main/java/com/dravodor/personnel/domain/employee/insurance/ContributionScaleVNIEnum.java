package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ContributionScaleVNIEnum {
	/**
	 * 0 is none and 1 is general, the same numbers as the first two constants of
	 * ContributionScaleVHIEnum.
	 */
	CSVNIE_KEINE,
	CSVNIE_ALLGEMEIN;

	public int value() {
		return ordinal();
	}

	public static ContributionScaleVNIEnum from_int(int value) {
		return values()[value];
	}
}
