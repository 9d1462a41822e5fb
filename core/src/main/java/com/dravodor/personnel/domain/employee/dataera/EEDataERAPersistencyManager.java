package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public class EEDataERAPersistencyManager {

	public static String getEEDataERAHistory(Object pObject0, Employee pEmployee1) {
		throw new UnsupportedOperationException("EEDataERAPersistencyManager.getEEDataERAHistory");
	}

	public static EEDataERA[] getEEDataERAHistory(Order[] pOrder0, Employee pEmployee1) {
		throw new UnsupportedOperationException("EEDataERAPersistencyManager.getEEDataERAHistory");
	}

	public static long getRowCount(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEDataERAPersistencyManager.getRowCount");
	}

	public static EEDataERA[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEDataERAPersistencyManager.query");
	}
}
