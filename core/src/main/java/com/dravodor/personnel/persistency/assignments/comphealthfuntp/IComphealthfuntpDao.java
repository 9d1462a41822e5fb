/*
 * Reads COMPHEALTHFUNTP_T rows as ComphealthfuntpContainer by object id or by Criterion and Order,
 * counts them by Criterion, and inserts, updates or deletes them on behalf of a named user.
 */
package com.dravodor.personnel.persistency.assignments.comphealthfuntp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPHEALTHFUNTP_T (bean {@code comphealthfuntpDao}). */
public interface IComphealthfuntpDao {

	ComphealthfuntpContainer getInitializedInstance();

	ComphealthfuntpContainer insert(String user, ComphealthfuntpContainer container);

	ComphealthfuntpContainer update(String user, ComphealthfuntpContainer container);

	void delete(String user, String objectid, int version);

	ComphealthfuntpContainer getRowByObjectID(String objectid);

	ComphealthfuntpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
