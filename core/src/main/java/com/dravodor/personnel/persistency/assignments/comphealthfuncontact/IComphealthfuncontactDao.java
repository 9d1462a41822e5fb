/*
 * Reads COMPHEALTHFUNCONTACT_T rows as ComphealthfuncontactContainer by object id or by Criterion
 * and Order, counts them by Criterion, and inserts, updates or deletes them for a named user.
 */
package com.dravodor.personnel.persistency.assignments.comphealthfuncontact;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPHEALTHFUNCONTACT_T (bean {@code comphealthfuncontactDao}). */
public interface IComphealthfuncontactDao {

	ComphealthfuncontactContainer getInitializedInstance();

	ComphealthfuncontactContainer insert(String user, ComphealthfuncontactContainer container);

	ComphealthfuncontactContainer update(String user, ComphealthfuncontactContainer container);

	/**
	 * Deletion is addressed by object id and version, so callers must carry the version from the
	 * row they read.
	 */
	void delete(String user, String objectid, int version);

	ComphealthfuncontactContainer getRowByObjectID(String objectid);

	ComphealthfuncontactContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
