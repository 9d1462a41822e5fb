package com.dravodor.personnel.domain.reports.wagetaxperemployee;

/**
 * Year class of wage tax amounts in a wage tax return: amounts for the year of the return, for
 * the previous year (VJ) and for earlier years (FJ).
 */
public enum WageTaxEnum {
	/**
	 * The codes are the ordinals, and from_int throws outside 0 to 2.
	 */
	WTE_AKTUELLES_JAHR,
	WTE_VORJAHR,
	WTE_FRUEHERE_JAHRE;

	public int value() {
		return ordinal();
	}

	public static WageTaxEnum from_int(int value) {
		return values()[value];
	}

	/** The class of an amount valid in validYear within a return for returnYear. */
	public static WageTaxEnum of(int validYear, int returnYear) {
		// For return year Y, years Y and later are current, Y-1 is previous and Y-2 or before is
		// earlier.
		if (validYear >= returnYear) {
			return WTE_AKTUELLES_JAHR;
		}
		return validYear == returnYear - 1 ? WTE_VORJAHR : WTE_FRUEHERE_JAHRE;
	}
}
