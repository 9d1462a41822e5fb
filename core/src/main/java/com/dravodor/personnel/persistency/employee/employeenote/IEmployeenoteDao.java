/*
 * Declares only single-row insert, update, delete and lookup for EmployeenoteContainer, and one
 * ordered, Criterion-filtered getRows.
 */
package com.dravodor.personnel.persistency.employee.employeenote;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EMPLOYEENOTE_T (bean {@code employeenoteDao}), served by the generic DAO.
 */
public interface IEmployeenoteDao {

	EmployeenoteContainer getInitializedInstance();

	EmployeenoteContainer insert(String user, EmployeenoteContainer container);

	EmployeenoteContainer update(String user, EmployeenoteContainer container);

	void delete(String user, String objectid, int version);

	EmployeenoteContainer getRowByObjectID(String objectid);

	EmployeenoteContainer[] getRows(Order[] order, Criterion criterion);
}
