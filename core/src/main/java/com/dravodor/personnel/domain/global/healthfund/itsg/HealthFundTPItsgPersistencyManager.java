package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.base.persistency.criterion.Criterion;

public class HealthFundTPItsgPersistencyManager {
	public static long getRowCount(Criterion p0) {
		throw new UnsupportedOperationException("HealthFundTPItsgPersistencyManager.getRowCount is not implemented");
	}
}
