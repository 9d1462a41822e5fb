/*
 * Provides create, update, single-row delete by object id and version, and reads by object id or
 * by Order array and Criterion for INSURANCEDSBN_T, returning typed container arrays only.
 */
package com.dravodor.personnel.persistency.employee.insurancedsbn;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to INSURANCEDSBN_T (bean {@code insurancedsbnDao}), served by the generic DAO.
 */
public interface IInsurancedsbnDao {

	InsurancedsbnContainer getInitializedInstance();

	InsurancedsbnContainer insert(String user, InsurancedsbnContainer container);

	InsurancedsbnContainer update(String user, InsurancedsbnContainer container);

	void delete(String user, String objectid, int version);

	InsurancedsbnContainer getRowByObjectID(String objectid);

	InsurancedsbnContainer[] getRows(Order[] order, Criterion criterion);
}
