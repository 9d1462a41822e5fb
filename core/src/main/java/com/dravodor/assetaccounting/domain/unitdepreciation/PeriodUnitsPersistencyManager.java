package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;

import java.util.Date;

/** Queries of the period units of performance depreciation. */
public class PeriodUnitsPersistencyManager {

	/**
	 * The stored units of the performance units for the financial period that holds the date; null if
	 * the date is in no period of the year or no units were entered for that period.
	 */
	public static PeriodUnits getPeriodUnitsForDate(PerformanceUnits unit, Date date) {
		FAFinancialPeriod period = FAFinancialPeriod.getFAFinancialPeriodForDate(unit.getFinancialYear().getFinancialPeriods(), date);
		// A date outside every period of the year returns null before the stored units are
		// queried.
		if (period == null) {
			return null;
		}
		for (PeriodUnits p : PeriodUnits.getPeriodUnits(unit)) {
			// This is the same inclusive match as getPeriodUnitsForDeprCalc, and again the first
			// row by period date wins. Keep the two in step.
			if (p.getPeriodDate() != null && !p.getPeriodDate().before(period.getValidFrom())
					&& !p.getPeriodDate().after(period.getValidUntil())) {
				return p;
			}
		}
		return null;
	}
}
