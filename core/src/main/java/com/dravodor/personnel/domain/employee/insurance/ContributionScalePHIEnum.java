package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ContributionScalePHIEnum {
	/**
	 * 0 is reduced and 1 is none, the reverse of ContributionScaleVHIEnum, where none is 0.
	 */
	CSPHIE_ERMAESSIGT,
	CSPHIE_KEINE;

	public int value() {
		return ordinal();
	}

	public static ContributionScalePHIEnum from_int(int value) {
		return values()[value];
	}
}
