/*
 * Declares instance creation, insert, update, delete by object id with an int version, lookup by
 * object id and an Order/Criterion array read for DeuvdsbdContainer.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsbd;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsbdDao {
	DeuvdsbdContainer getInitializedInstance();
	DeuvdsbdContainer insert(String user, DeuvdsbdContainer container);
	DeuvdsbdContainer update(String user, DeuvdsbdContainer container);
	void delete(String user, String objectid, int version);
	DeuvdsbdContainer getRowByObjectID(String objectid);
	DeuvdsbdContainer[] getRows(Order[] order, Criterion criterion);
}
