/*
 * Declares insert, update and delete (each with the acting user), plus lookup by object id,
 * ordered filtered queries and counting for RegiontpContainer rows.
 */
package com.dravodor.personnel.persistency.global.regiontp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to REGIONTP_T (bean {@code regiontpDao}). */
public interface IRegiontpDao {

	RegiontpContainer getInitializedInstance();

	RegiontpContainer insert(String user, RegiontpContainer container);

	RegiontpContainer update(String user, RegiontpContainer container);

	void delete(String user, String objectid, int version);

	/**
	 * Returns a single container, where getRows returns an array.
	 */
	RegiontpContainer getRowByObjectID(String objectid);

	RegiontpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
