package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The numbering is the one the payroll formulas read from {@code marbBklFKv().value()} and the wage
 * account prints from the stored column: 0 none, 1 general, 2 increased (refused after 2008),
 * 3 reduced.
 */
public enum ContributionScaleVHIEnum {
	CSE_KEINE,
	CSE_ALLGEMEIN,
	CSE_ERHOEHT,
	CSE_ERMAESSIGT;

	/**
	 * Must stay equal to the position: moving a constant changes what the stored column and the
	 * formulas mean.
	 */
	public int value() {
		return ordinal();
	}

	public static ContributionScaleVHIEnum from_int(int value) {
		return values()[value];
	}
}
