/*
 * Declares data access for EeldbvopartContainer rows. getRows and getRowByObjectID read rows,
 * getInitializedInstance and insert create them, update changes them and may throw
 * PutDataException, and delete removes one row by id and version.
 */
package com.dravodor.personnel.persistency.eel.eeldbvopart;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IEeldbvopartDao {
	EeldbvopartContainer[] getRows(Order[] order, Criterion criterion);
	EeldbvopartContainer getInitializedInstance();
	EeldbvopartContainer insert(String user, EeldbvopartContainer container);
	EeldbvopartContainer update(String user, EeldbvopartContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
	EeldbvopartContainer getRowByObjectID(String objectid);
}
