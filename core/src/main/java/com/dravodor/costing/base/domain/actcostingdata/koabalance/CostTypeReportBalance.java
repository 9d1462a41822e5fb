package com.dravodor.costing.base.domain.actcostingdata.koabalance;

import com.dravodor.costing.base.domain.costingreport.ReportBalance;

/** Report sums of one cost type. */
public class CostTypeReportBalance extends ReportBalance {
}
