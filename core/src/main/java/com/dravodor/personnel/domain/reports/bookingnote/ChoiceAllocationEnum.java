package com.dravodor.personnel.domain.reports.bookingnote;

/**
 * Which allocations a booking note takes: 0 those transferred to financial accounting, 1 those
 * transferred to costing, 2 those not transferred to financial accounting, 3 all.
 */
public enum ChoiceAllocationEnum {
	CAE_FIBU,
	CAE_KOSTENRECHNUNG,
	CAE_NICHT_FIBU,
	CAE_ALLE;

	/**
	 * The codes 0..3 are the ordinals, so the order of the constants fixes them.
	 */
	public int value() {
		return ordinal();
	}

	public static ChoiceAllocationEnum from_int(int value) {
		return values()[value];
	}
}
