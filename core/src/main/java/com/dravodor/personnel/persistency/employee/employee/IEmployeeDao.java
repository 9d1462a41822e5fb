/*
 * Declares single-row insert, update, delete and lookup for EmployeeContainer, and
 * Criterion-filtered bulk delete returning an int, ordered read, long count and existence test.
 */
package com.dravodor.personnel.persistency.employee.employee;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EMPLOYEE_T (bean {@code employeeDao}), served by the generic DAO.
 */
public interface IEmployeeDao {

	EmployeeContainer getInitializedInstance();
	EmployeeContainer insert(String user, EmployeeContainer container);
	EmployeeContainer update(String user, EmployeeContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EmployeeContainer getRowByObjectID(String objectid);
	EmployeeContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
