package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code fixedPaymentPersistencyManager}: loads the fixed payments of employees, on top of the static FixedPaymentPersistencyManager.
 */
public class FixedPaymentPersistencyManagerImpl implements IFixedPaymentPersistencyManager {

	@Override
	public FixedPayment[] getFixedPayments(Employee employee) {
		// Never null for an employee; the objects are read-only exactly when the employee is, and
		// a null employee throws.
		return FixedPaymentPersistencyManager.queryByEmployee(employee);
	}
}
