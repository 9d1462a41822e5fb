/*
 * Declares data access for one row type: a fresh container, insert, update and delete, and reads
 * by object id, by criterion with an ordering, or as a count of matching rows.
 */
package com.dravodor.personnel.persistency.company.companycontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYCONTACT_T (bean {@code companycontactDao}). */
public interface ICompanycontactDao {

	CompanycontactContainer getInitializedInstance();

	CompanycontactContainer insert(String user, CompanycontactContainer container);

	CompanycontactContainer update(String user, CompanycontactContainer container);

	void delete(String user, String objectid, int version);

	CompanycontactContainer getRowByObjectID(String objectid);

	CompanycontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
