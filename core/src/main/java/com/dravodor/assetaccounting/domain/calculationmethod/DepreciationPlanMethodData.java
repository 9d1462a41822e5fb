package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.DistributionFirstYearEnum;
import java.math.BigDecimal;

/**
 * A method that gives a fixed percentage for each year of the depreciation, stored as a plain
 * array with year 1 at index 0.
 */
public class DepreciationPlanMethodData extends CalcMethod {

	private int mDepreciationFirstYear;
	private BigDecimal[] mPercents;

	public DepreciationPlanMethodData() {
		super();
	}

	public DepreciationPlanMethodData(String objectid) {
		super(objectid);
	}

	public DepreciationPlanMethodData(boolean readOnly) {
		super(readOnly);
	}

	public DistributionFirstYearEnum getDepreciationFirstYear() {
		requireLoaded();
		return DistributionFirstYearEnum.from_int(mDepreciationFirstYear);
	}

	public void setDepreciationFirstYear(DistributionFirstYearEnum value) {
		requireLoaded();
		mDepreciationFirstYear = value.value();
	}

	/** the percentage of each year, the first year first */
	public YearPercent[] getPercents() {
		requireLoaded();
		return YearPercent.of(mPercents);
	}

	public void setPercents(YearPercent[] value) {
		requireLoaded();
		// Only the percentages are kept, in array order. The year numbers of the given objects are
		// dropped, so the array must run from year 1 up.
		mPercents = YearPercent.values(value);
	}

	/**
	 * The percentage of the plan for the year of the depreciation (1 is the first year); zero for a
	 * year the plan does not reach.
	 */
	public BigDecimal getPercentForYear(int numberOfYear) {
		requireLoaded();
		// Example: with three stored percentages, years 0 and 4 give zero and year 3 reads index
		// 2.
		if (mPercents == null || numberOfYear < 1 || numberOfYear > mPercents.length || mPercents[numberOfYear - 1] == null) {
			return BigDecimal.ZERO;
		}
		return mPercents[numberOfYear - 1];
	}
}
