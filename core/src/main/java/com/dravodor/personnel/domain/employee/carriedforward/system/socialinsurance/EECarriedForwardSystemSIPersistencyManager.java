package com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

public class EECarriedForwardSystemSIPersistencyManager {

	public static EECarriedForwardSystemSI[] getEECarriedForwardSystemSI(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardSystemSIPersistencyManager.getEECarriedForwardSystemSI");
	}

	public static EECarriedForwardSystemSI[] query(Order[] pOrder0, Criterion pCriterion1) {
		throw new UnsupportedOperationException("EECarriedForwardSystemSIPersistencyManager.query");
	}
}
