/*
 * Declares the operations on OCCUPATIONLONG_T rows held as OccupationlongContainer: insert and
 * update taking a user string, delete by object id and int version, lookup by object id, and
 * ordered, filtered listing and counting.
 */
package com.dravodor.personnel.persistency.global.occupationlong;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to OCCUPATIONLONG_T (bean {@code occupationlongDao}). */
public interface IOccupationlongDao {

	OccupationlongContainer getInitializedInstance();

	OccupationlongContainer insert(String user, OccupationlongContainer container);

	OccupationlongContainer update(String user, OccupationlongContainer container);

	void delete(String user, String objectid, int version);

	OccupationlongContainer getRowByObjectID(String objectid);

	OccupationlongContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
