/*
 * Declares the lookup, history, count and query operations over Insurance records: by object id,
 * by employee, or by a filter Criterion with Order sorting.
 */
package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads and stores the social insurance periods of employees (bean {@code insurancePersistencyManager}).
 */
public interface IInsurancePersistencyManager {

	Insurance getInsurance(String objectid);

	Insurance[] getInsuranceHistory(Employee employee);

	/**
	 * Counting comes in two forms: an int count for a filter criterion, and a long count for the
	 * records of one employee.
	 */
	int getRowCount(Criterion filters);

	long getRowCount(Employee employee);

	Insurance[] query(Order[] sort, Criterion filters, boolean readOnly);

	Insurance[] queryAll(Order[] sort, Criterion filters, boolean readOnly);
}
