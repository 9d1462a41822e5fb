/*
 * Declares access to CompanyorderdisabilityContainer rows with the same seven operations as
 * ICompanycontactDao.
 */
package com.dravodor.personnel.persistency.company.companyorderdisability;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYORDERDISABILITY_T (bean {@code companyorderdisabilityDao}). */
public interface ICompanyorderdisabilityDao {

	CompanyorderdisabilityContainer getInitializedInstance();

	CompanyorderdisabilityContainer insert(String user, CompanyorderdisabilityContainer container);

	CompanyorderdisabilityContainer update(String user, CompanyorderdisabilityContainer container);

	void delete(String user, String objectid, int version);

	CompanyorderdisabilityContainer getRowByObjectID(String objectid);

	CompanyorderdisabilityContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * A criterion on notificationyear would count the rows for one year; the count comes back as a
	 * long.
	 */
	long getRowCount(Criterion criterion);
}
