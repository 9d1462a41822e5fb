package com.dravodor.personnel.domain.employee.carriedforward.zvk;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * Read access to an employee's carried-forward ZVK entries.
 */
public interface IEECarriedForwardZVKPersisitencyManager {

	/** All carried-forward ZVK entries of the employee, ordered by valid-from date. */
	EECarriedForwardZVK[] getEECarriedForwardZVK(Employee employee);
}
