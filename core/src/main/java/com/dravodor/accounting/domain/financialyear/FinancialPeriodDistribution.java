package com.dravodor.accounting.domain.financialyear;

import java.util.Date;

/** The financial periods of a financial year, in date order. */
public class FinancialPeriodDistribution {

	private final FinancialPeriod[] mFinancialPeriods;

	public FinancialPeriodDistribution(FinancialPeriod[] financialPeriods) {
		mFinancialPeriods = financialPeriods;
	}

	public FinancialPeriod[] getFinancialPeriods() {
		return mFinancialPeriods;
	}

	/** the period whose validity (from .. until, both days inclusive) holds the date; null if none */
	public FinancialPeriod getFinancialPeriod(Date date) {
		if (date == null) {
			return null;
		}
		// The first match in array order wins, so where periods overlap, the order of the given
		// array decides.
		for (FinancialPeriod period : mFinancialPeriods) {
			if (period.contains(date)) {
				return period;
			}
		}
		return null;
	}
}
