package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The tax checks refuse a tax table for 0, 1 and 3 to 6 (flat-rate or tax-free kinds).
 */
public enum TaxacationEnum {
	// numbered by the first-commit checks: 2 is taxation by the tax data (Tax, EmployeeLibraryImpl.mbs);
	// 3 to 6 are the four flat-rate kinds (WageTaxCertificateHelper.isGfB, Tax.isLumpSum), 5 the
	// 20 % one the KuG/SV formulas test; 1 and 13 the tax-free kinds the wage tax certificate checks
	// for DBA/ATE pay (WageTaxCertificateDataSource2016); the church/solidarity/PAYE checks of Tax
	// go up to 10; DBA Tuerkei needs tax class 1 or 6, so it is none of 0, 1, 3 to 6; the place of
	// the other kinds within their groups is not given
	TE_0,
	TE_STEUERFREIE_BESCHAEFTIGUNG,
	/** 2: taxation by the employee's tax data (tax class, tax table) */
	TE_INDIVIDUELL,
	TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB,
	TE_PAUSCHAL_KURZFRISTIGE_BESCHAEFTIGUNG,
	TE_PAUSCHAL_GERINGFUEGIGE_BESCHAEFTIGUNG,
	TE_PAUSCHAL_AUSHILFSKRAEFTE_LAND_UND_FORSTWIRTSCHAFT,
	TE_DBA_TUERKEI,
	TE_STEUERFREIER_AUSLANDSTAETIGKEITSERLASS,
	TE_9,
	TE_10,
	TE_11,
	TE_12,
	TE_13;

	/**
	 * The ordinal is stored in the taxacation column and compared by number in the checks listed
	 * above, so constants keep their places and new ones go after TE_13.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Only 0..13 are valid; other numbers throw ArrayIndexOutOfBoundsException.
	 */
	public static TaxacationEnum from_int(int value) {
		return values()[value];
	}
}
