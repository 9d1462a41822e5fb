package com.dravodor.personnel.domain.employee.holidayyear;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public class EEHolidayYearTPPersistencyManager {

	public static EEHolidayYearTP[] queryAll(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEHolidayYearTPPersistencyManager.queryAll");
	}
}
