/*
 * Declares access to EMPLOYEECALCULATE_T rows: writes that take a user string, delete with an int
 * version, lookup by object id, and Criterion queries.
 */
package com.dravodor.personnel.persistency.calculation.employeecalculate;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEmployeecalculateDao {
	EmployeecalculateContainer getInitializedInstance();

	EmployeecalculateContainer insert(String user, EmployeecalculateContainer container);

	EmployeecalculateContainer update(String user, EmployeecalculateContainer container);

	void delete(String user, String objectid, int version);

	EmployeecalculateContainer getRowByObjectID(String objectid);

	EmployeecalculateContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * With no exists method here, getRowCount(criterion) > 0 serves as the existence test.
	 */
	long getRowCount(Criterion criterion);
}
