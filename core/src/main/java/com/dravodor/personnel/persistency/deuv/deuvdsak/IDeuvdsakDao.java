/*
 * Declares array read, object-id lookup, creation, insert, update and single-row delete for
 * DeuvdsakContainer, plus exists, which answers a Criterion with a boolean; only update declares
 * PutDataException, and no Criterion delete is declared.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsak;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IDeuvdsakDao {
	DeuvdsakContainer[] getRows(Order[] order, Criterion criterion);
	DeuvdsakContainer getRowByObjectID(String objectid);
	DeuvdsakContainer getInitializedInstance();
	DeuvdsakContainer insert(String user, DeuvdsakContainer container);
	DeuvdsakContainer update(String user, DeuvdsakContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
	boolean exists(Criterion criterion);
}
