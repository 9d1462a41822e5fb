package com.dravodor.personnel.domain.typeofvalue.evaluation;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

/** Bonus (Sonntag/Feiertag/Nacht) evaluation of a value type: its taxable and contributory parts. */
public class BonusValues {
	private final ValueType mTaxableVT;
	private final ValueType mVTContributory;

	/**
	 * The taxable part comes first and the contributory part second; both are ValueType, so
	 * swapping them still compiles.
	 */
	public BonusValues(ValueType taxableVT, ValueType vtContributory) {
		mTaxableVT = taxableVT;
		mVTContributory = vtContributory;
	}

	public ValueType getTaxableVT() {
		return mTaxableVT;
	}

	public ValueType getVTContributory() {
		return mVTContributory;
	}
}
