/*
 * Declares insert, update, delete, lookup by id, filtered and ordered listing, and counting for
 * CompanynoteContainer rows, matching ICompanycontactDao.
 */
package com.dravodor.personnel.persistency.company.companynote;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYNOTE_T (bean {@code companynoteDao}). */
public interface ICompanynoteDao {

	CompanynoteContainer getInitializedInstance();

	CompanynoteContainer insert(String user, CompanynoteContainer container);

	CompanynoteContainer update(String user, CompanynoteContainer container);

	void delete(String user, String objectid, int version);

	CompanynoteContainer getRowByObjectID(String objectid);

	/**
	 * Results come back as an array of containers.
	 */
	CompanynoteContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
