/*
 * Declares the operations on DEUVSENDERTP_T rows held as DeuvsendertpContainer: user-stamped
 * insert, update and delete, lookup by object id, and ordered, filtered listing and counting.
 * delete takes an object id and an int version, not a container.
 */
package com.dravodor.personnel.persistency.global.deuvsendertp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to DEUVSENDERTP_T (bean {@code deuvsendertpDao}). */
public interface IDeuvsendertpDao {

	DeuvsendertpContainer getInitializedInstance();

	DeuvsendertpContainer insert(String user, DeuvsendertpContainer container);

	DeuvsendertpContainer update(String user, DeuvsendertpContainer container);

	void delete(String user, String objectid, int version);

	DeuvsendertpContainer getRowByObjectID(String objectid);

	DeuvsendertpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
