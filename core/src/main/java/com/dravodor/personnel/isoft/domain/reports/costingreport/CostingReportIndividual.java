/*
 * Adjusts a report date for a month; every call throws UnsupportedOperationException, whatever the
 * dates.
 */
package com.dravodor.personnel.isoft.domain.reports.costingreport;

import java.util.Date;

public class CostingReportIndividual {
	public static Date modifyRCDate(Date validFromDate, Date firstDayOfMonth) {
		throw new UnsupportedOperationException("CostingReportIndividual.modifyRCDate is not implemented");
	}
}
