/*
 * Declares the row methods for DeuvdbstContainer; delete takes either an object id with an int
 * version and returns nothing, or a Criterion and returns an int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbst;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbstDao {
	DeuvdbstContainer getInitializedInstance();
	DeuvdbstContainer insert(String user, DeuvdbstContainer container);
	DeuvdbstContainer update(String user, DeuvdbstContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbstContainer getRowByObjectID(String objectid);
	DeuvdbstContainer[] getRows(Order[] order, Criterion criterion);
}
