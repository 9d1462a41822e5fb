/*
 * Turns a year id and a period id into a FinancialPeriod. It loads the year, scans the year's
 * period distribution for the first period with the matching id, and returns null when either id
 * is null or no period matches.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;

/** Finds a stored financial period by the object ids of its year and itself. */
final class PaAnalysisPeriods {

	/**
	 * Holds static helpers only, so no instance is made.
	 */
	private PaAnalysisPeriods() {
	}

	static FinancialPeriod period(String oidYear, String oidPeriod) {
		if (oidYear == null || oidPeriod == null) {
			return null;
		}
		FinancialYear year = FinancialYearPersistencyManager.getFinancialYear(oidYear);
		for (FinancialPeriod period : year.getFinancialPeriodDistribution().getFinancialPeriods()) {
			if (oidPeriod.equals(period.getObjectid())) {
				return period;
			}
		}
		return null;
	}
}
