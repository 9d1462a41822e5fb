/*
 * Declares the full row operation set for INSURANCECHILD_T, including a delete by criterion, a
 * long row count and a boolean existence check; multi-row reads return container arrays only.
 */
package com.dravodor.personnel.persistency.employee.insurancechild;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to INSURANCECHILD_T (bean {@code insurancechildDao}), served by the generic DAO.
 */
public interface IInsurancechildDao {

	InsurancechildContainer getInitializedInstance();
	InsurancechildContainer insert(String user, InsurancechildContainer container);
	InsurancechildContainer update(String user, InsurancechildContainer container);
	void delete(String user, String objectid, int version);
	/**
	 * Returns an int, while the single-row delete above returns nothing.
	 */
	int delete(String user, Criterion criterion);
	InsurancechildContainer getRowByObjectID(String objectid);
	InsurancechildContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
