package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.persistency.criterion.Criterion;

public class EmployeeCalculatePersistencyManager {
	public static Object getRowCount(Criterion p0) {
		throw new UnsupportedOperationException("EmployeeCalculatePersistencyManager.getRowCount is not implemented");
	}
}
