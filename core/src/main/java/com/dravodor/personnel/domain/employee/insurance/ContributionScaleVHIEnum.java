package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ContributionScaleVHIEnum {
	CSE_ERMAESSIGT,
	CSE_KEINE,
	CSE_ALLGEMEIN;

	public int value() {
		return ordinal();
	}

	public static ContributionScaleVHIEnum from_int(int value) {
		return values()[value];
	}
}
