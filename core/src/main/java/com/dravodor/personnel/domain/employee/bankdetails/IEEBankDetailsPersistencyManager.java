/*
 * Lookup of an employee's bank details, implemented by EEBankDetailsPersistencyManagerImpl.
 */
package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads the bank details of employees (bean {@code eeBankDetailsPersistencyManager}).
 */
public interface IEEBankDetailsPersistencyManager {

	/**
	 * Returns every row with the employee's id, unsorted, with the employee's read-only flag.
	 */
	EEBankDetails[] getEEBankDetails(Employee employee);
}
