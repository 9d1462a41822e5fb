/*
 * Declares the full set of operations for EmploymentContainer: single-row insert, update, delete
 * and lookup, a filtered, ordered read as an array or a PersistencyDataSet, and Criterion-based
 * bulk delete, long count and existence test.
 */
package com.dravodor.personnel.persistency.employee.employment;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EMPLOYMENT_T (bean {@code employmentDao}), served by the generic DAO.
 */
public interface IEmploymentDao {

	EmploymentContainer getInitializedInstance();

	EmploymentContainer insert(String user, EmploymentContainer container);

	EmploymentContainer update(String user, EmploymentContainer container);

	void delete(String user, String objectid, int version);

	EmploymentContainer getRowByObjectID(String objectid);

	EmploymentContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	/**
	 * Its own int-returning overload, separate from the single-row delete by object id and
	 * version.
	 */
	int delete(String user, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
