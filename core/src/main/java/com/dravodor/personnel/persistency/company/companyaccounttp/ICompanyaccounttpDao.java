/*
 * Declares COMPANYACCOUNTTP_T row access: a container from getInitializedInstance, writes that
 * take a user string, delete with an int version, and reads by object id or by Order and
 * Criterion, with a long count.
 */
package com.dravodor.personnel.persistency.company.companyaccounttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYACCOUNTTP_T (bean {@code companyaccounttpDao}). */
public interface ICompanyaccounttpDao {

	CompanyaccounttpContainer getInitializedInstance();

	CompanyaccounttpContainer insert(String user, CompanyaccounttpContainer container);

	CompanyaccounttpContainer update(String user, CompanyaccounttpContainer container);

	void delete(String user, String objectid, int version);

	CompanyaccounttpContainer getRowByObjectID(String objectid);

	CompanyaccounttpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
