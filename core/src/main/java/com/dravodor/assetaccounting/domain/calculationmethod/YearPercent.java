package com.dravodor.assetaccounting.domain.calculationmethod;

import java.math.BigDecimal;

/** The percentage a plan gives one year of the depreciation (year 1 is the first year). */
public class YearPercent {

	private final int mYear;
	private final BigDecimal mPercentage;

	public YearPercent(int year, BigDecimal percentage) {
		mYear = year;
		mPercentage = percentage;
	}

	public int getYear() {
		return mYear;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	/** the stored percentages (one a year, the first year first) as year percents */
	static YearPercent[] of(BigDecimal[] percents) {
		// A null array gives an empty result, never null.
		YearPercent[] result = new YearPercent[percents == null ? 0 : percents.length];
		for (int i = 0; i < result.length; i++) {
			// The year comes from the position: index 0 is year 1.
			result[i] = new YearPercent(i + 1, percents[i]);
		}
		return result;
	}

	/** the percentages of the year percents, in their order */
	static BigDecimal[] values(YearPercent[] percents) {
		// Unlike of, this reads the length directly, so a null array or a null entry throws
		// NullPointerException.
		BigDecimal[] result = new BigDecimal[percents.length];
		for (int i = 0; i < percents.length; i++) {
			result[i] = percents[i].getPercentage();
		}
		return result;
	}
}
