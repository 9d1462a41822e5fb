package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code eeBankDetailsPersistencyManager}: loads the bank details of employees, on top of the static EEBankDetailsPersistencyManager.
 */
public class EEBankDetailsPersistencyManagerImpl implements IEEBankDetailsPersistencyManager {

	@Override
	public EEBankDetails[] getEEBankDetails(Employee employee) {
		// Results share the employee instance passed in and take its readOnly flag; no sort order
		// is requested.
		return EEBankDetailsPersistencyManager.queryByEmployee(employee);
	}
}
