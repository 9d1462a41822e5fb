/*
 * Declares single-row create, update, delete and lookup for INSURANCEDUES_T, ordered multi-row
 * reads into container arrays, and a row count for a criterion returned as a long.
 */
package com.dravodor.personnel.persistency.employee.insurancedues;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to INSURANCEDUES_T (bean {@code insuranceduesDao}), served by the generic DAO.
 */
public interface IInsuranceduesDao {

	InsuranceduesContainer getInitializedInstance();

	InsuranceduesContainer insert(String user, InsuranceduesContainer container);

	InsuranceduesContainer update(String user, InsuranceduesContainer container);

	void delete(String user, String objectid, int version);

	InsuranceduesContainer getRowByObjectID(String objectid);

	InsuranceduesContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
