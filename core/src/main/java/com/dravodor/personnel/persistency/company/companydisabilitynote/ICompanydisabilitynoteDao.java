/*
 * Declares create, update, delete and query operations for CompanydisabilitynoteContainer rows,
 * matching ICompanycontactDao method for method.
 */
package com.dravodor.personnel.persistency.company.companydisabilitynote;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYDISABILITYNOTE_T (bean {@code companydisabilitynoteDao}). */
public interface ICompanydisabilitynoteDao {

	CompanydisabilitynoteContainer getInitializedInstance();

	CompanydisabilitynoteContainer insert(String user, CompanydisabilitynoteContainer container);

	CompanydisabilitynoteContainer update(String user, CompanydisabilitynoteContainer container);

	void delete(String user, String objectid, int version);

	CompanydisabilitynoteContainer getRowByObjectID(String objectid);

	CompanydisabilitynoteContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Returns the number of rows that match the criterion as a long, where getRows returns the
	 * matching rows themselves.
	 */
	long getRowCount(Criterion criterion);
}
