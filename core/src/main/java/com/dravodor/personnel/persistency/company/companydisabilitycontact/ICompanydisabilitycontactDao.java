/*
 * Offers the same seven operations as ICompanycontactDao, typed to
 * CompanydisabilitycontactContainer so that rows of other tables cannot be passed in.
 */
package com.dravodor.personnel.persistency.company.companydisabilitycontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYDISABILITYCONTACT_T (bean {@code companydisabilitycontactDao}). */
public interface ICompanydisabilitycontactDao {

	CompanydisabilitycontactContainer getInitializedInstance();

	CompanydisabilitycontactContainer insert(String user, CompanydisabilitycontactContainer container);

	CompanydisabilitycontactContainer update(String user, CompanydisabilitycontactContainer container);

	/**
	 * Removal takes the acting user, the row's object id and its version number rather than the
	 * container itself.
	 */
	void delete(String user, String objectid, int version);

	CompanydisabilitycontactContainer getRowByObjectID(String objectid);

	CompanydisabilitycontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
