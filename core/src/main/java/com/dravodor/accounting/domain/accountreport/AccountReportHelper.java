package com.dravodor.accounting.domain.accountreport;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;

import java.util.Date;

/** Helpers shared by the account reports. */
public class AccountReportHelper {

	/**
	 * The date overdue days and aging are computed against: the key date, or, when the key date lies in the
	 * closing (end) periods of the year, the last day of the year's last regular period.
	 */
	public static Date getDateForDueCalc(boolean isKeyDateWithinEndPeriod, Date keyDate, FinancialYear financialYear) {
		// Without a year there are no periods to fall back on, so the key date is used as it is.
		if (!isKeyDateWithinEndPeriod || financialYear == null) {
			return keyDate;
		}
		FinancialPeriod[] periods = financialYear.getFinancialPeriodsWithoutEndPeriods();
		// With no regular periods the key date also stands.
		if (periods == null || periods.length == 0) {
			return keyDate;
		}
		// Takes the last regular period in the order the array holds them, and uses its last day.
		return periods[periods.length - 1].getValidUntil();
	}
}
