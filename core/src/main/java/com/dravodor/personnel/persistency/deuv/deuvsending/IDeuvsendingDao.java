/*
 * Declares data access for DeuvsendingContainer rows: create, insert, update, read by id or
 * Criterion, and delete one row by id and version. This DAO offers no bulk delete by Criterion.
 */
package com.dravodor.personnel.persistency.deuv.deuvsending;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IDeuvsendingDao {
	DeuvsendingContainer[] getRows(Order[] order, Criterion criterion);
	DeuvsendingContainer getInitializedInstance();
	DeuvsendingContainer insert(String user, DeuvsendingContainer container);
	/**
	 * update is the only method here that declares PutDataException, so callers of update must be
	 * ready for it, while insert declares nothing.
	 */
	DeuvsendingContainer update(String user, DeuvsendingContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
	DeuvsendingContainer getRowByObjectID(String objectid);
}
