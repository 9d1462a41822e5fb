/*
 * Declares data access for DeuvdsfzContainer rows. A caller obtains a fresh container from
 * getInitializedInstance, stores it with insert or update under a user name, reads rows back by
 * object id or by Criterion and Order, and removes them one at a time or in bulk.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsfz;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsfzDao {
	DeuvdsfzContainer getInitializedInstance();
	DeuvdsfzContainer insert(String user, DeuvdsfzContainer container);
	DeuvdsfzContainer update(String user, DeuvdsfzContainer container);
	/**
	 * A single delete needs the row's version as well as its object id, so the caller must already
	 * hold the row.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdsfzContainer getRowByObjectID(String objectid);
	DeuvdsfzContainer[] getRows(Order[] order, Criterion criterion);
}
