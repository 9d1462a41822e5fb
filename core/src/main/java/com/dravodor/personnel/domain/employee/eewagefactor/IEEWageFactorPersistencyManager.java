package com.dravodor.personnel.domain.employee.eewagefactor;

import com.dravodor.personnel.domain.employee.Employee;

public interface IEEWageFactorPersistencyManager {

	EEWageFactor[] getEEWageFactors(Employee pEmployee0);
}
