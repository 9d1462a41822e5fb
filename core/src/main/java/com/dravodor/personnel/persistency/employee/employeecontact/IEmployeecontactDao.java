/*
 * Declares only single-row insert, update, delete by object id and version, lookup by object id,
 * and an ordered, Criterion-filtered getRows; it has no bulk delete, count, exists or data set.
 */
package com.dravodor.personnel.persistency.employee.employeecontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EMPLOYEECONTACT_T (bean {@code employeecontactDao}), served by the generic DAO.
 */
public interface IEmployeecontactDao {

	EmployeecontactContainer getInitializedInstance();

	EmployeecontactContainer insert(String user, EmployeecontactContainer container);

	EmployeecontactContainer update(String user, EmployeecontactContainer container);

	void delete(String user, String objectid, int version);

	EmployeecontactContainer getRowByObjectID(String objectid);

	EmployeecontactContainer[] getRows(Order[] order, Criterion criterion);
}
