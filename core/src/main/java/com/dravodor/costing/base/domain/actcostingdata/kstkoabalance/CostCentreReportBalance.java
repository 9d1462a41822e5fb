package com.dravodor.costing.base.domain.actcostingdata.kstkoabalance;

import com.dravodor.costing.base.domain.costingreport.ReportBalance;

/** Report sums of one CostCentre and cost type. */
public class CostCentreReportBalance extends ReportBalance {

	/**
	 * Public so the select can fill it by name; getOid returns it.
	 */
	public String oidCostCentre;

	/** object id of the CostCentre */
	public String getOid() {
		return oidCostCentre;
	}
}
