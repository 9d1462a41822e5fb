package com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch;

import com.dravodor.personnel.domain.employee.Employee;

public class EECarriedForwardSystemCOMPersistencyManager {

	public static EECarriedForwardSystemCOM[] getEECarriedForwardSystemCOM(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardSystemCOMPersistencyManager.getEECarriedForwardSystemCOM");
	}
}
