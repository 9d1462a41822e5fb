package com.dravodor.personnel.domain.employee.datacredit;

import com.dravodor.personnel.domain.employee.Employee;

public class EEDataCreditPersistencyManager {

	public static EEDataCredit[] getEEDataCredits(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEDataCreditPersistencyManager.getEEDataCredits");
	}
}
