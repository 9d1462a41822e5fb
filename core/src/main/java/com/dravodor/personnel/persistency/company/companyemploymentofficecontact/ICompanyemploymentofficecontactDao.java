/*
 * Declares the same operation set as ICompanyemploymentofficeDao, but typed to
 * CompanyemploymentofficecontactContainer, so contact rows and office rows cannot be mixed up at
 * compile time.
 */
package com.dravodor.personnel.persistency.company.companyemploymentofficecontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYEMPLOYMENTOFFICECONTACT_T (bean {@code companyemploymentofficecontactDao}). */
public interface ICompanyemploymentofficecontactDao {

	CompanyemploymentofficecontactContainer getInitializedInstance();

	CompanyemploymentofficecontactContainer insert(String user, CompanyemploymentofficecontactContainer container);

	CompanyemploymentofficecontactContainer update(String user, CompanyemploymentofficecontactContainer container);

	void delete(String user, String objectid, int version);

	CompanyemploymentofficecontactContainer getRowByObjectID(String objectid);

	/**
	 * Both arguments shape the query: the order array sets the sorting, and the criterion filters
	 * the rows.
	 */
	CompanyemploymentofficecontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
