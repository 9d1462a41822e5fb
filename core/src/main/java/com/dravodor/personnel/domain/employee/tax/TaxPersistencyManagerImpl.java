/*
 * Adapts the static TaxPersistencyManager to the ITaxPersistencyManager bean interface; each
 * method forwards directly and keeps no state of its own.
 */
package com.dravodor.personnel.domain.employee.tax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code taxPersistencyManager}: loads and stores the tax periods of employees, on top of the static TaxPersistencyManager.
 */
public class TaxPersistencyManagerImpl implements ITaxPersistencyManager {

	@Override
	public void load(Tax tax) {
		TaxPersistencyManager.load(tax);
	}

	@Override
	public void save(Tax tax) {
		TaxPersistencyManager.save(tax);
	}

	@Override
	public void delete(Tax tax) {
		TaxPersistencyManager.delete(tax);
	}

	@Override
	public Tax[] getTaxHistory(Employee employee) {
		// Returns the rows sorted by valid begin, then effective begin, all linked to this
		// employee and taking its read-only flag.
		return TaxPersistencyManager.queryByEmployee(employee);
	}

	@Override
	public long getRowCount(Employee employee) {
		// Filters on the employee id alone, so the count matches the number of rows getTaxHistory
		// returns for the same employee.
		return TaxPersistencyManager.getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	@Override
	public Tax[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return TaxPersistencyManager.query(sort, filters, readOnly);
	}
}
