/*
 * Declares the operations on StatetpContainer rows: getting an instance, insert, update and delete
 * naming the acting user, lookup by object id, ordered filtered query, and count.
 */
package com.dravodor.personnel.persistency.global.statetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to STATETP_T (bean {@code statetpDao}). */
public interface IStatetpDao {

	StatetpContainer getInitializedInstance();

	StatetpContainer insert(String user, StatetpContainer container);

	StatetpContainer update(String user, StatetpContainer container);

	void delete(String user, String objectid, int version);

	StatetpContainer getRowByObjectID(String objectid);

	StatetpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
