/*
 * Declares create and update with a user string, delete by object id and int version, lookup by
 * object id, and ordered Criterion queries with a long count, all for COMPANYACCOUNT_T.
 */
package com.dravodor.personnel.persistency.company.companyaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYACCOUNT_T (bean {@code companyaccountDao}). */
public interface ICompanyaccountDao {

	CompanyaccountContainer getInitializedInstance();

	CompanyaccountContainer insert(String user, CompanyaccountContainer container);

	CompanyaccountContainer update(String user, CompanyaccountContainer container);

	void delete(String user, String objectid, int version);

	CompanyaccountContainer getRowByObjectID(String objectid);

	CompanyaccountContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
