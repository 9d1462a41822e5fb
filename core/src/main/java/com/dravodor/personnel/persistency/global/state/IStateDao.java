/*
 * Declares getting an initialized instance, user-tagged insert, update and delete, and reads by
 * object id, by orders and criterion, or as a count, all for StateContainer rows.
 */
package com.dravodor.personnel.persistency.global.state;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to STATE_T (bean {@code stateDao}). */
public interface IStateDao {

	StateContainer getInitializedInstance();

	StateContainer insert(String user, StateContainer container);

	StateContainer update(String user, StateContainer container);

	void delete(String user, String objectid, int version);

	StateContainer getRowByObjectID(String objectid);

	StateContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
