/*
 * Contract for reading employees' accident insurance periods: the full history of one employee,
 * its row count, and a free query with sort, filter and read-only flag.
 */
package com.dravodor.personnel.domain.employee.accidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads the accident insurance periods of employees (bean {@code eeAccidentInsuranceFundPersistencyManager}).
 */
public interface IEEAccidentInsuranceFundPersistencyManager {

	EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(Employee employee);

	/**
	 * The count covers every row stored for the employee's id.
	 */
	long getRowCount(Employee employee);

	EEAccidentInsuranceFund[] query(Order[] sort, Criterion filters, boolean readOnly);
}
