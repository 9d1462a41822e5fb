package com.dravodor.personnel.domain.employee.eewagefactor;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code eeWageFactorPersistencyManager}: loads the wage factors of employees, on top of the static EEWageFactorPersistencyManager.
 */
public class EEWageFactorPersistencyManagerImpl implements IEEWageFactorPersistencyManager {

	/**
	 * Delegates to queryByEmployee: one object per row of the employee, in DAO order, each
	 * carrying the employee's readOnly flag.
	 */
	@Override
	public EEWageFactor[] getEEWageFactors(Employee employee) {
		return EEWageFactorPersistencyManager.queryByEmployee(employee);
	}
}
