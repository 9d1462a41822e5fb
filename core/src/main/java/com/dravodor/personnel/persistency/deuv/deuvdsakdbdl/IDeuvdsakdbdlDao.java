/*
 * Declares array read, lookup by object id, instance creation, insert, update and versioned delete
 * for DeuvdsakdbdlContainer; update alone declares PutDataException, and neither a Criterion
 * delete nor a count is declared.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbdl;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IDeuvdsakdbdlDao {
	DeuvdsakdbdlContainer[] getRows(Order[] order, Criterion criterion);
	DeuvdsakdbdlContainer getRowByObjectID(String objectid);
	DeuvdsakdbdlContainer getInitializedInstance();
	DeuvdsakdbdlContainer insert(String user, DeuvdsakdbdlContainer container);
	DeuvdsakdbdlContainer update(String user, DeuvdsakdbdlContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
}
