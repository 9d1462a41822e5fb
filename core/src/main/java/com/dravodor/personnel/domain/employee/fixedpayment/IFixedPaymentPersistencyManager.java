/*
 * Declares one lookup: all fixed payments stored for an employee.
 */
package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads the fixed payments of employees (bean {@code fixedPaymentPersistencyManager}).
 */
public interface IFixedPaymentPersistencyManager {

	/**
	 * The employee's object id is the filter; each result takes this employee and its read-only
	 * flag.
	 */
	FixedPayment[] getFixedPayments(Employee employee);
}
