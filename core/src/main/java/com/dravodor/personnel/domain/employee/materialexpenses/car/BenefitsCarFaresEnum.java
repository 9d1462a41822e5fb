package com.dravodor.personnel.domain.employee.materialexpenses.car;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * How the trips between home and work with the company car are valued.
 */
public enum BenefitsCarFaresEnum {
	BCFE_KEINE,
	BCFE_PAUSCHAL_0_03,
	BCFE_EINZELBEWERTUNG_0_002,
	BCFE_PAUSCHALBESTEUERUNG;

	public int value() {
		return ordinal();
	}

	public static BenefitsCarFaresEnum from_int(int value) {
		return values()[value];
	}
}
