package com.dravodor.personnel.domain.reports.qualimatrixpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class QualiMatrixPrePersistencyManager {
	public static QualiMatrixPre[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}

	public QualiMatrixPre getQualiMatrixPre(PCompany pCompany) {
		return null;
	}
}
