/*
 * Instance facade over the static EEAccidentInsuranceFundPersistencyManager; each method forwards
 * to it, turning an employee into a filter on its id where needed.
 */
package com.dravodor.personnel.domain.employee.accidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code eeAccidentInsuranceFundPersistencyManager}: loads the accident insurance periods of employees, on top of the static EEAccidentInsuranceFundPersistencyManager.
 */
public class EEAccidentInsuranceFundPersistencyManagerImpl implements IEEAccidentInsuranceFundPersistencyManager {

	@Override
	public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(Employee employee) {
		// Oldest period first, each linked to the given employee.
		return EEAccidentInsuranceFundPersistencyManager.queryByEmployee(employee);
	}

	@Override
	public long getRowCount(Employee employee) {
		// Counts the employee's rows without loading them.
		return EEAccidentInsuranceFundPersistencyManager.getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	@Override
	public EEAccidentInsuranceFund[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return EEAccidentInsuranceFundPersistencyManager.query(sort, filters, readOnly);
	}
}
