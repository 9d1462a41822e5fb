package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import com.dravodor.personnel.domain.pcompany.PCompany;

/** A report data source that works for one personnel company. */
public interface IPCompanyDataSource {
	/**
	 * Implementations return the one company their rows belong to.
	 */
	PCompany getPCompany();
}
