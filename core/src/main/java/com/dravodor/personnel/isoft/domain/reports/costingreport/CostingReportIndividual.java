package com.dravodor.personnel.isoft.domain.reports.costingreport;

import java.util.Date;

public class CostingReportIndividual {
	public static Date modifyRCDate(Date p0, Date p1) {
		throw new UnsupportedOperationException("CostingReportIndividual.modifyRCDate is not implemented");
	}
}
