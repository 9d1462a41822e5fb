/*
 * Declares the operations on OCCUPATION_T rows held as OccupationContainer: user-stamped insert,
 * update and delete, lookup by object id, and ordered, filtered listing and counting under a
 * Criterion.
 */
package com.dravodor.personnel.persistency.global.occupation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to OCCUPATION_T (bean {@code occupationDao}). */
public interface IOccupationDao {

	OccupationContainer getInitializedInstance();

	OccupationContainer insert(String user, OccupationContainer container);

	OccupationContainer update(String user, OccupationContainer container);

	void delete(String user, String objectid, int version);

	OccupationContainer getRowByObjectID(String objectid);

	OccupationContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
