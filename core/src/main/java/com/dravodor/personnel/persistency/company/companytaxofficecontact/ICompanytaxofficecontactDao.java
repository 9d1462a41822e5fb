/*
 * Declares the seven operations of ICompanycontactDao for CompanytaxofficecontactContainer rows: a
 * fresh instance, insert, update, delete, lookup by id, ordered filtered reads and a count.
 */
package com.dravodor.personnel.persistency.company.companytaxofficecontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYTAXOFFICECONTACT_T (bean {@code companytaxofficecontactDao}). */
public interface ICompanytaxofficecontactDao {

	CompanytaxofficecontactContainer getInitializedInstance();

	CompanytaxofficecontactContainer insert(String user, CompanytaxofficecontactContainer container);

	CompanytaxofficecontactContainer update(String user, CompanytaxofficecontactContainer container);

	/**
	 * Takes the object id and version of the row to remove, together with the acting user.
	 */
	void delete(String user, String objectid, int version);

	CompanytaxofficecontactContainer getRowByObjectID(String objectid);

	CompanytaxofficecontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
