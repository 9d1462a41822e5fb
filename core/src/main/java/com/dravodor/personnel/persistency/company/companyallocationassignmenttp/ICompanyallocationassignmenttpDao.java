/*
 * Declares COMPANYALLOCATIONASSIGNMENTTP_T row access with seven methods: getInitializedInstance,
 * insert and update with a user string, delete by object id and int version, getRowByObjectID, and
 * getRows and getRowCount over a Criterion, with no exists.
 */
package com.dravodor.personnel.persistency.company.companyallocationassignmenttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYALLOCATIONASSIGNMENTTP_T (bean {@code companyallocationassignmenttpDao}). */
public interface ICompanyallocationassignmenttpDao {

	CompanyallocationassignmenttpContainer getInitializedInstance();

	CompanyallocationassignmenttpContainer insert(String user, CompanyallocationassignmenttpContainer container);

	CompanyallocationassignmenttpContainer update(String user, CompanyallocationassignmenttpContainer container);

	void delete(String user, String objectid, int version);

	CompanyallocationassignmenttpContainer getRowByObjectID(String objectid);

	CompanyallocationassignmenttpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
