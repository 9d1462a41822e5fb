/*
 * Declares the tax-period operations behind the bean: loading, saving and deleting a single
 * object, whole-history and filtered queries, and a per-employee row count;
 * TaxPersistencyManagerImpl forwards each to the static TaxPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.tax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads and stores the tax periods of employees (bean {@code taxPersistencyManager}).
 */
public interface ITaxPersistencyManager {

	void delete(Tax tax);

	long getRowCount(Employee employee);

	Tax[] getTaxHistory(Employee employee);

	void load(Tax tax);

	Tax[] query(Order[] sort, Criterion filters, boolean readOnly);

	void save(Tax tax);
}
