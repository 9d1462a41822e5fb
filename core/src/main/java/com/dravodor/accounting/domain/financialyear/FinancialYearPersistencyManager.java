package com.dravodor.accounting.domain.financialyear;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.util.Date;

/** Reads financial years from FINANCIALYEAR_T. */
public class FinancialYearPersistencyManager {

	public static FinancialYear getFinancialYear(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : new FinancialYear(objectid);
	}

	/** the year of the company with valid-from on or before and valid-until on or after the date's day */
	public static FinancialYear getFinancialYearByDate(AccountingCompany company, Date date) {
		// Candidates start on or before the date, with the latest start first. The first one whose
		// last day, with one day added for a whole-day match, lies after the date wins.
		FinancialYear[] years = FinancialYear.PM.query(new Order[] { Order.desc("validfrom") },
				Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.le("validfrom", date)),
				new FinancialYear[0]);
		for (FinancialYear year : years) {
			// For example, with an until of 31 December 00:00, a date of 31 December 18:00 still
			// falls in the year.
			if (date.getTime() < year.getValidUntil().getTime() + 86_400_000L) {
				return year;
			}
		}
		return null;
	}
}
