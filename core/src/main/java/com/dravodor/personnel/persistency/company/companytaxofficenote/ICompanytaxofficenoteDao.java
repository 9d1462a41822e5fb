/*
 * Declares create, update, delete and query operations for CompanytaxofficenoteContainer rows, in
 * the same shape as ICompanycontactDao.
 */
package com.dravodor.personnel.persistency.company.companytaxofficenote;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYTAXOFFICENOTE_T (bean {@code companytaxofficenoteDao}). */
public interface ICompanytaxofficenoteDao {

	CompanytaxofficenoteContainer getInitializedInstance();

	CompanytaxofficenoteContainer insert(String user, CompanytaxofficenoteContainer container);

	CompanytaxofficenoteContainer update(String user, CompanytaxofficenoteContainer container);

	void delete(String user, String objectid, int version);

	CompanytaxofficenoteContainer getRowByObjectID(String objectid);

	CompanytaxofficenoteContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Returns the number of matching rows as a long instead of the rows themselves.
	 */
	long getRowCount(Criterion criterion);
}
