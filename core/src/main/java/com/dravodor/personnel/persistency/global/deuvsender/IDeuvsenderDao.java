/*
 * Declares the operations on DEUVSENDER_T rows held as DeuvsenderContainer: insert, update and
 * delete, each stamped with a user string, plus lookup by object id and ordered, filtered listing
 * and counting.
 */
package com.dravodor.personnel.persistency.global.deuvsender;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to DEUVSENDER_T (bean {@code deuvsenderDao}). */
public interface IDeuvsenderDao {

	DeuvsenderContainer getInitializedInstance();

	DeuvsenderContainer insert(String user, DeuvsenderContainer container);

	DeuvsenderContainer update(String user, DeuvsenderContainer container);

	void delete(String user, String objectid, int version);

	DeuvsenderContainer getRowByObjectID(String objectid);

	DeuvsenderContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
