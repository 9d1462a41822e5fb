package com.dravodor.personnel.domain.employee.materialexpenses.car;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * How the trips between home and work with the company car are valued.
 */
public enum BenefitsCarFaresEnum {
	// numbered as ValuePosition values the trips: 1 0.03 per km, 2 the lump-sum taxed 15 days,
	// 3 the driving diary (0.002 per km driven), 4 the first place of work (0.001 per km)
	BCFE_KEINE,
	BCFE_PAUSCHAL_0_03,
	BCFE_PAUSCHALBESTEUERUNG,
	BCFE_EINZELBEWERTUNG_0_002,
	BCFE_ERSTE_TAETIGKEITSSTAETTE_0_001;

	public int value() {
		// This is the position stored in the car JSON, with BCFE_KEINE as 0. The order must keep
		// matching the numbers 1 to 4 listed above.
		return ordinal();
	}

	public static BenefitsCarFaresEnum from_int(int value) {
		return values()[value];
	}
}
