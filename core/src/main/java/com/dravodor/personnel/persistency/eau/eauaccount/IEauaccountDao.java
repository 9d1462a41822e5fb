/*
 * Declares data access for EauaccountContainer rows: create, insert, update, look up by id or
 * Criterion, test for existence, and delete one row by id and version.
 */
package com.dravodor.personnel.persistency.eau.eauaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IEauaccountDao {
	EauaccountContainer[] getRows(Order[] order, Criterion criterion);
	EauaccountContainer getInitializedInstance();
	EauaccountContainer insert(String user, EauaccountContainer container);
	/**
	 * update declares PutDataException and insert does not, so only update callers need to handle
	 * it.
	 */
	EauaccountContainer update(String user, EauaccountContainer container) throws PutDataException;
	/**
	 * exists returns only a boolean for a Criterion, for callers who need to know whether rows
	 * match but not the rows themselves.
	 */
	boolean exists(Criterion criterion);
	EauaccountContainer getRowByObjectID(String objectid);
	void delete(String user, String objectid, int version);
}
