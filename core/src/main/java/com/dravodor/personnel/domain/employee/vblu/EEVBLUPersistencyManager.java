package com.dravodor.personnel.domain.employee.vblu;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public class EEVBLUPersistencyManager {

	public static EEVBLU[] getEEVBLUHistory(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEVBLUPersistencyManager.getEEVBLUHistory");
	}

	public static EEVBLU[] query(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEVBLUPersistencyManager.query");
	}
}
