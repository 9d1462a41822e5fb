package com.dravodor.personnel.domain.reports.remaindaysreportpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class RemainDaysReportPrePersistencyManager {
	public static RemainDaysReportPre[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}

	public RemainDaysReportPre getRemainDaysReportPre(PCompany pCompany) {
		return null;
	}
}
