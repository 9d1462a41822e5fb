package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum StatusEnum {
	// numbering from the first-commit callers: 6 has its amounts negated in the asset analysis
	// (grant); 1, 3, 5 and 7 are left out of the depreciation run and 1, 3, 5, 7 and 8 are the five
	// statuses FixedAssetArea.checkDeprMethodIsNotNull needs no method for (so 8 is the special
	// reserve); 7 still gets imputed interest in calculative areas (no depreciation) and, with 1,
	// loses its method in the file import (leasing); 0, 2, 4, 6, 8, 9 and 10 take their financial
	// year from the depreciation start (FATransactionMapper), so there are 11 numbers. The places
	// of 2/4/9/10 and of 3/5 among their names are not fixed by the callers.
	STE_ACTIVATED,
	STE_LEASING_OPE,
	STE_LOW_VALUE,
	STE_PLANNED,
	STE_LOW_VALUE_5_YEARS,
	STE_UNDER_CONSTR,
	STE_GRANT,
	STE_NO_DEPRECIATION,
	STE_SPEC_RESERVE,
	STE_SIMULATION,
	// number 10: read by FATransactionMapper, named nowhere in the first-commit code
	STE_STATUS_10;

	/**
	 * The number is the ordinal, so an inserted or moved constant shifts the 11 numbers the
	 * callers test. from_int above 10 throws ArrayIndexOutOfBoundsException.
	 */
	public int value() {
		return ordinal();
	}

	public static StatusEnum from_int(int value) {
		return values()[value];
	}
}
