/*
 * Declares data access for EelaccountContainer rows. A caller gets a container, stores it with
 * insert or later update, finds it by object id or Criterion, and removes it with its id and
 * version.
 */
package com.dravodor.personnel.persistency.eel.eelaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EELACCOUNT_T (bean {@code eelaccountDao}).
 */
public interface IEelaccountDao {
	/**
	 * Returns a container with no arguments, as the starting point for a new row before insert.
	 */
	EelaccountContainer getInitializedInstance();
	EelaccountContainer insert(String user, EelaccountContainer container);
	EelaccountContainer update(String user, EelaccountContainer container);
	/**
	 * The version must match the row being removed, so the caller needs it as well as the id.
	 */
	void delete(String user, String objectid, int version);
	EelaccountContainer getRowByObjectID(String objectid);
	EelaccountContainer[] getRows(Order[] order, Criterion criterion);
}
