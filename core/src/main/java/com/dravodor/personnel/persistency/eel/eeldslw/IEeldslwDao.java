/*
 * Declares data access for EeldslwContainer rows: query by Criterion and Order, create, insert,
 * update and delete by id and version, and read by object id. Only update declares
 * PutDataException.
 */
package com.dravodor.personnel.persistency.eel.eeldslw;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IEeldslwDao {
	EeldslwContainer[] getRows(Order[] order, Criterion criterion);
	EeldslwContainer getInitializedInstance();
	EeldslwContainer insert(String user, EeldslwContainer container);
	EeldslwContainer update(String user, EeldslwContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
	EeldslwContainer getRowByObjectID(String objectid);
}
