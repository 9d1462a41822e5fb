/*
 * Holds a special depreciation method: one percentage plus a list of per-year percentages, each
 * accessor guarded by requireLoaded from CalcMethod.
 */
package com.dravodor.assetaccounting.domain.calculationmethod;

import java.math.BigDecimal;

public class SpecDepreciationMethodData extends CalcMethod {

	private BigDecimal mPercentage;
	private BigDecimal[] mPercents;

	public SpecDepreciationMethodData() {
		super();
	}

	public SpecDepreciationMethodData(String objectid) {
		super(objectid);
	}

	public SpecDepreciationMethodData(boolean readOnly) {
		super(readOnly);
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public void setPercentage(BigDecimal value) {
		requireLoaded();
		mPercentage = value;
	}

	/** the percentage of each year, the first year first */
	public YearPercent[] getPercents() {
		requireLoaded();
		return YearPercent.of(mPercents);
	}

	public void setPercents(YearPercent[] value) {
		requireLoaded();
		// The years of the given entries are dropped, so only their order decides the year each
		// percentage is read back as.
		mPercents = YearPercent.values(value);
	}

}
