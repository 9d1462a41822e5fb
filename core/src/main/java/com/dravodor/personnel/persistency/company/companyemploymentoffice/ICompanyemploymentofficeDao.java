/*
 * Declares data access to CompanyemploymentofficeContainer rows with the operations of
 * ICompanycontactDao: a fresh instance, insert, update, delete, a single-row read, a filtered read
 * and a count.
 */
package com.dravodor.personnel.persistency.company.companyemploymentoffice;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYEMPLOYMENTOFFICE_T (bean {@code companyemploymentofficeDao}). */
public interface ICompanyemploymentofficeDao {

	CompanyemploymentofficeContainer getInitializedInstance();

	CompanyemploymentofficeContainer insert(String user, CompanyemploymentofficeContainer container);

	CompanyemploymentofficeContainer update(String user, CompanyemploymentofficeContainer container);

	void delete(String user, String objectid, int version);

	/**
	 * Returns a single container for the given object id string.
	 */
	CompanyemploymentofficeContainer getRowByObjectID(String objectid);

	CompanyemploymentofficeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
