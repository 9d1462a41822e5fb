package com.dravodor.personnel.persistency.eel.eeldbvo;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Declares data access for EeldbvoContainer rows: read by Criterion and Order or by object id,
 * create, insert, update and delete by id and version. update declares PutDataException, which
 * callers must handle.
 */
public interface IEeldbvoDao {
	EeldbvoContainer[] getRows(Order[] order, Criterion criterion);
	EeldbvoContainer getInitializedInstance();
	EeldbvoContainer insert(String user, EeldbvoContainer container);
	EeldbvoContainer update(String user, EeldbvoContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
	EeldbvoContainer getRowByObjectID(String objectid);
}
