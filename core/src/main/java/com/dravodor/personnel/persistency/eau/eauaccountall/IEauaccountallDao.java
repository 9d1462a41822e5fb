/*
 * Declares data access for EauaccountallContainer rows. It has the same methods as IEauaccountDao
 * except exists. update again declares PutDataException, and rows are removed one by one using id
 * and version.
 */
package com.dravodor.personnel.persistency.eau.eauaccountall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IEauaccountallDao {
	EauaccountallContainer[] getRows(Order[] order, Criterion criterion);
	EauaccountallContainer getInitializedInstance();
	EauaccountallContainer insert(String user, EauaccountallContainer container);
	EauaccountallContainer update(String user, EauaccountallContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
	EauaccountallContainer getRowByObjectID(String objectid);
}
