/*
 * Declares instance creation, insert, update, lookup by object id, array read and two deletes for
 * DeuvdbanContainer, one by object id with an int version returning void, one by Criterion
 * returning an int.
 */
package com.dravodor.personnel.persistency.deuv.deuvdban;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdbanDao {
	DeuvdbanContainer getInitializedInstance();
	DeuvdbanContainer insert(String user, DeuvdbanContainer container);
	DeuvdbanContainer update(String user, DeuvdbanContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdbanContainer getRowByObjectID(String objectid);
	DeuvdbanContainer[] getRows(Order[] order, Criterion criterion);
}
