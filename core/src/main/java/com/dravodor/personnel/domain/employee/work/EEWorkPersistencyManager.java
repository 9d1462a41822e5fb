package com.dravodor.personnel.domain.employee.work;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.personnel.domain.employee.Employee;

public class EEWorkPersistencyManager {

	public static EEWork[] getEEWorkHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEWorkPersistencyManager.getEEWorkHistory");
	}

	public static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEWorkPersistencyManager.getRowCount");
	}

	public static EEWork[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEWorkPersistencyManager.query");
	}
}
