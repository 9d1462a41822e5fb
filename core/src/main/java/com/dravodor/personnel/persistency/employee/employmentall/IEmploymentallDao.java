/*
 * Declares single-row insert, update, delete and lookup for EmploymentallContainer, plus one
 * filtered, ordered read returned either as a container array or as a PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.employee.employmentall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EMPLOYMENTALL_T (bean {@code employmentallDao}), served by the generic DAO.
 */
public interface IEmploymentallDao {

	EmploymentallContainer getInitializedInstance();

	EmploymentallContainer insert(String user, EmploymentallContainer container);

	EmploymentallContainer update(String user, EmploymentallContainer container);

	void delete(String user, String objectid, int version);

	EmploymentallContainer getRowByObjectID(String objectid);

	EmploymentallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
