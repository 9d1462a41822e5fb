/*
 * Reads COMPACCINSCONTACT_T rows as CompaccinscontactContainer by object id or by Criterion and
 * Order, counts them by Criterion, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.assignments.compaccinscontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPACCINSCONTACT_T (bean {@code compaccinscontactDao}). */
public interface ICompaccinscontactDao {

	CompaccinscontactContainer getInitializedInstance();

	CompaccinscontactContainer insert(String user, CompaccinscontactContainer container);

	CompaccinscontactContainer update(String user, CompaccinscontactContainer container);

	/**
	 * Callers need both the object id and the version of a row they read before they can delete
	 * it.
	 */
	void delete(String user, String objectid, int version);

	CompaccinscontactContainer getRowByObjectID(String objectid);

	CompaccinscontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
