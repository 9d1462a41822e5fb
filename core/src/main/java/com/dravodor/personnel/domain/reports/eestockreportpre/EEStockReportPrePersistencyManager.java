package com.dravodor.personnel.domain.reports.eestockreportpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class EEStockReportPrePersistencyManager {
	public static EEStockReportPre[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}

	public EEStockReportPre[] getEEStockReportPres(PCompany pCompany) {
		return null;
	}
}
