/*
 * Reads AEINSACCOUNT_T rows by Criterion and Order or by object id, checks whether any row matches
 * a Criterion, and inserts, updates or deletes rows on behalf of a named user.
 */
package com.dravodor.personnel.persistency.aeins.aeinsaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IAeinsaccountDao {
	AeinsaccountContainer[] getRows(Order[] order, Criterion criterion);
	AeinsaccountContainer getInitializedInstance();
	AeinsaccountContainer insert(String user, AeinsaccountContainer container);
	/**
	 * Only update declares the checked PutDataException, so every caller must catch or rethrow it.
	 */
	AeinsaccountContainer update(String user, AeinsaccountContainer container) throws PutDataException;
	boolean exists(Criterion criterion);
	AeinsaccountContainer getRowByObjectID(String objectid);
	void delete(String user, String objectid, int version);
}
