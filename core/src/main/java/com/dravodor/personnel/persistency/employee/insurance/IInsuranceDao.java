/*
 * Declares the operations on insurance rows: building a fresh container, writing it under a user
 * string, deleting by object id and version or by criterion, and reading single rows, arrays, data
 * sets, counts and existence.
 */
package com.dravodor.personnel.persistency.employee.insurance;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to INSURANCE_T (bean {@code insuranceDao}), served by the generic DAO.
 */
public interface IInsuranceDao {

	InsuranceContainer getInitializedInstance();

	InsuranceContainer insert(String user, InsuranceContainer container);

	InsuranceContainer update(String user, InsuranceContainer container);

	void delete(String user, String objectid, int version);

	InsuranceContainer getRowByObjectID(String objectid);

	InsuranceContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	/**
	 * Returns an int, while the single-row delete by object id and version returns nothing.
	 */
	int delete(String user, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
