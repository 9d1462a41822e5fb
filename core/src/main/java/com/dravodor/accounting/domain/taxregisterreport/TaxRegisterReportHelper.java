package com.dravodor.accounting.domain.taxregisterreport;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.types.date.DateHelper;

import java.util.Date;

/** Helpers of the tax register reports. */
public final class TaxRegisterReportHelper {

	private TaxRegisterReportHelper() {
	}

	/**
	 * true if the company posts by the reverse charge method on the date: its finance setup has the
	 * method switched on and the date is not before the start of the financial year it applies from.
	 */
	public static boolean isReverseChargeMethod(AccountingCompany company, Date date) {
		FinanceSetup setup = company == null ? null : company.getFinanceSetup();
		// No company, no finance setup or the switch off all give false.
		if (setup == null || !setup.getReverseChargeMethod()) {
			return false;
		}
		FinancialYear fromYear = setup.getReverseChargeFinancialYear();
		// Without a starting year or a date, the switch alone decides; the first day of the year
		// already counts, because only "before" is excluded.
		return fromYear == null || date == null || !DateHelper.before(date, fromYear.getValidFrom());
	}
}
