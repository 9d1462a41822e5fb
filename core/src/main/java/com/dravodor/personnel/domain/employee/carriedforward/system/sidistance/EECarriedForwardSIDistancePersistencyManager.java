package com.dravodor.personnel.domain.employee.carriedforward.system.sidistance;

import com.dravodor.personnel.domain.employee.Employee;

public class EECarriedForwardSIDistancePersistencyManager {

	public static EECarriedForwardSIDistance[] getEECarriedForwardSIDistance(Employee pEmployee0) {
		throw new UnsupportedOperationException("EECarriedForwardSIDistancePersistencyManager.getEECarriedForwardSIDistance");
	}
}
