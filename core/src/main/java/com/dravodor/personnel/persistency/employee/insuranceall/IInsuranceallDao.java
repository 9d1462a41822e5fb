/*
 * Offers create, update, delete and single-row lookup for INSURANCEALL_T, plus two ways to read
 * many rows: typed container arrays or a generic PersistencyDataSet, both taking the same Order
 * array and Criterion.
 */
package com.dravodor.personnel.persistency.employee.insuranceall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to INSURANCEALL_T (bean {@code insuranceallDao}), served by the generic DAO.
 */
public interface IInsuranceallDao {

	InsuranceallContainer getInitializedInstance();

	InsuranceallContainer insert(String user, InsuranceallContainer container);

	InsuranceallContainer update(String user, InsuranceallContainer container);

	void delete(String user, String objectid, int version);

	InsuranceallContainer getRowByObjectID(String objectid);

	InsuranceallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
