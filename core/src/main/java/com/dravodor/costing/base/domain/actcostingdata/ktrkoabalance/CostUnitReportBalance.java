package com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance;

import com.dravodor.costing.base.domain.costingreport.ReportBalance;

/** Report sums of one CostUnit and cost type. */
public class CostUnitReportBalance extends ReportBalance {

	/**
	 * Public so the select can fill it by name; getOid returns it.
	 */
	public String oidCostUnit;

	/** object id of the CostUnit */
	public String getOid() {
		return oidCostUnit;
	}
}
