/*
 * Declares the operations on OCCUPATIONTP_T rows held as OccupationtpContainer: insert, update and
 * delete, each with a user string, lookup by object id, and ordered, filtered listing and counting
 * under a Criterion.
 */
package com.dravodor.personnel.persistency.global.occupationtp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to OCCUPATIONTP_T (bean {@code occupationtpDao}). */
public interface IOccupationtpDao {

	OccupationtpContainer getInitializedInstance();

	OccupationtpContainer insert(String user, OccupationtpContainer container);

	OccupationtpContainer update(String user, OccupationtpContainer container);

	void delete(String user, String objectid, int version);

	OccupationtpContainer getRowByObjectID(String objectid);

	OccupationtpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
