/*
 * Declares the operations on OCCUPATIONLONGTP_T rows held as OccupationlongtpContainer:
 * user-stamped insert and update that return a container, delete by object id and version, lookup
 * by object id, and ordered, filtered listing and counting.
 */
package com.dravodor.personnel.persistency.global.occupationlongtp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to OCCUPATIONLONGTP_T (bean {@code occupationlongtpDao}). */
public interface IOccupationlongtpDao {

	OccupationlongtpContainer getInitializedInstance();

	OccupationlongtpContainer insert(String user, OccupationlongtpContainer container);

	OccupationlongtpContainer update(String user, OccupationlongtpContainer container);

	void delete(String user, String objectid, int version);

	OccupationlongtpContainer getRowByObjectID(String objectid);

	OccupationlongtpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
