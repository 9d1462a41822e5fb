/*
 * Reads and writes AAG account containers by criterion or object id. Every write carries the user
 * name, and only update declares PutDataException.
 */
package com.dravodor.personnel.persistency.aag.aagaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IAagaccountDao {
	AagaccountContainer[] getRows(Order[] order, Criterion criterion);
	AagaccountContainer getInitializedInstance();
	AagaccountContainer insert(String user, AagaccountContainer container);
	AagaccountContainer update(String user, AagaccountContainer container) throws PutDataException;
	/**
	 * A row is deleted by its object id together with its version number.
	 */
	void delete(String user, String objectid, int version);
	AagaccountContainer getRowByObjectID(String objectid);
}
