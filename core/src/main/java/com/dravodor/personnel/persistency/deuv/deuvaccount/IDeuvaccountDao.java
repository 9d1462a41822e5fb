/*
 * Declares full row access for DeuvaccountContainer: a PersistencyDataSet read and an array read
 * with the same Order and Criterion arguments, a count, lookup by object id, instance creation,
 * insert, update and two deletes.
 */
package com.dravodor.personnel.persistency.deuv.deuvaccount;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IDeuvaccountDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	DeuvaccountContainer getInitializedInstance();
	DeuvaccountContainer insert(String user, DeuvaccountContainer container);
	/**
	 * Among these methods only update declares PutDataException.
	 */
	DeuvaccountContainer update(String user, DeuvaccountContainer container) throws PutDataException;
	/**
	 * This delete needs the row's int version besides its object id; the Criterion overload below
	 * returns an int instead of void.
	 */
	void delete(String user, String objectid, int version);
	DeuvaccountContainer getRowByObjectID(String objectid);
	DeuvaccountContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	int delete(String user, Criterion criterion);
}
