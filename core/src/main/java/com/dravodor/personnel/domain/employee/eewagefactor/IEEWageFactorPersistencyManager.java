/*
 * Defines how to read the wage factor assignments of one employee. The shown implementation calls
 * EEWageFactorPersistencyManager.queryByEmployee with no sort order, so rows come in the order the
 * DAO returns them.
 */
package com.dravodor.personnel.domain.employee.eewagefactor;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads the wage factors of employees (bean {@code eeWageFactorPersistencyManager}).
 */
public interface IEEWageFactorPersistencyManager {

	EEWageFactor[] getEEWageFactors(Employee employee);
}
