/*
 * Reads COMPHEALTHFUN_T rows as ComphealthfunContainer by object id or by Criterion and Order,
 * counts them by Criterion, and inserts, updates or deletes them on behalf of a named user.
 */
package com.dravodor.personnel.persistency.assignments.comphealthfun;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPHEALTHFUN_T (bean {@code comphealthfunDao}). */
public interface IComphealthfunDao {

	ComphealthfunContainer getInitializedInstance();

	ComphealthfunContainer insert(String user, ComphealthfunContainer container);

	ComphealthfunContainer update(String user, ComphealthfunContainer container);

	void delete(String user, String objectid, int version);

	ComphealthfunContainer getRowByObjectID(String objectid);

	ComphealthfunContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
