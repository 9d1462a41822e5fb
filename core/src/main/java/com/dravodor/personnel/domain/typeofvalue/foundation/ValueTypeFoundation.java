package com.dravodor.personnel.domain.typeofvalue.foundation;

import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;

/** The foundation data of a value type period. */
public class ValueTypeFoundation {
	private final FoundationGeneral mGeneral;
	private final boolean mOneTimeCreateForCalculationCase;

	/**
	 * The flag is final like the general data, so a different value needs a new foundation object.
	 */
	public ValueTypeFoundation(FoundationGeneral general, boolean oneTimeCreateForCalculationCase) {
		mGeneral = general;
		mOneTimeCreateForCalculationCase = oneTimeCreateForCalculationCase;
	}

	public FoundationGeneral getGeneral() {
		return mGeneral;
	}

	/** true: the value type is created once per calculation case, not per period of its source */
	public boolean getOneTimeCreateForCalculationCase() {
		return mOneTimeCreateForCalculationCase;
	}
}
