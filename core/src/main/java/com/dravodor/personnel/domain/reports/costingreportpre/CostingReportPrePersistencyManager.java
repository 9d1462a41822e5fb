package com.dravodor.personnel.domain.reports.costingreportpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class CostingReportPrePersistencyManager {
	public static CostingReportPre[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}

	public CostingReportPre getCostingReportPre(PCompany pCompany) {
		return null;
	}
}
