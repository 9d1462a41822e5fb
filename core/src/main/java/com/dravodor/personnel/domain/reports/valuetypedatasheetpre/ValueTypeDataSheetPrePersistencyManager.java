package com.dravodor.personnel.domain.reports.valuetypedatasheetpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class ValueTypeDataSheetPrePersistencyManager {
	public static ValueTypeDataSheetPre[] query(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}

	public ValueTypeDataSheetPre getValueTypeDataSheetPre(PCompany pCompany) {
		return null;
	}
}
