package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.personnel.domain.employee.Employee;

public interface IMasterPersistencyManager {

	static IMasterPersistencyManager getInstance() {
		throw new UnsupportedOperationException();
	}

	static Master[] getMasterHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException();
	}

	static Master[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException();
	}
}
