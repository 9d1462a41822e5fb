/*
 * Forwards each interface call to the static InsuranceChildPersistencyManager, so callers can
 * reach the periods of the children through the bean interface instead of the static class.
 */
package com.dravodor.personnel.domain.employee.insurancechild;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code insuranceChildPersistencyManager}: loads the periods of the children relevant for the care insurance, on top of the static InsuranceChildPersistencyManager.
 */
public class InsuranceChildPersistencyManagerImpl implements IInsuranceChildPersistencyManager {

	@Override
	public InsuranceChild[] getInsuranceChildHistory(Employee employee) {
		// No sort order is given here; the overload below lets the caller choose one.
		return InsuranceChildPersistencyManager.queryByEmployee(employee);
	}

	@Override
	public InsuranceChild[] getInsuranceChildHistory(Order[] sort, Employee employee) {
		// Restricts the rows to this employee's object id and passes the employee and its
		// read-only flag on to the static query together with the caller's sort order.
		return InsuranceChildPersistencyManager.query(sort, Restrictions.eq("oidemployee", employee.getObjectid()),
				employee, employee.isReadOnly());
	}

	@Override
	public InsuranceChild[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// A plain pass-through: sort, filter and read-only flag reach the static query unchanged.
		return InsuranceChildPersistencyManager.query(sort, filters, readOnly);
	}
}
