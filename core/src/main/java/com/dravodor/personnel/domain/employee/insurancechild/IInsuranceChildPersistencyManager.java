package com.dravodor.personnel.domain.employee.insurancechild;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Loads the periods of the children relevant for the care insurance (bean {@code insuranceChildPersistencyManager}).
 */
public interface IInsuranceChildPersistencyManager {

	/**
	 * All periods of the employee, oldest first; they are read-only when the employee is.
	 */
	InsuranceChild[] getInsuranceChildHistory(Employee employee);

	/**
	 * The same periods as above, in the caller's order.
	 */
	InsuranceChild[] getInsuranceChildHistory(Order[] sort, Employee employee);

	InsuranceChild[] query(Order[] sort, Criterion filters, boolean readOnly);
}
