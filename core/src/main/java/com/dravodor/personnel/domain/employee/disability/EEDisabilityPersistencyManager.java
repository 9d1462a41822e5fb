package com.dravodor.personnel.domain.employee.disability;

import com.dravodor.personnel.domain.employee.Employee;

public class EEDisabilityPersistencyManager {

	public static EEDisability[] getEEDisabilities(Employee pEmployee0) {
		throw new UnsupportedOperationException("EEDisabilityPersistencyManager.getEEDisabilities");
	}
}
