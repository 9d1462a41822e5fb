/*
 * Declares two read paths for the same Order and Criterion input: a PersistencyDataSet and an
 * array of containers. It adds single-row lookup and writes, and declares no row count.
 */
package com.dravodor.personnel.persistency.report.costingreaccount;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICostingreaccountDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	CostingreaccountContainer getInitializedInstance();
	CostingreaccountContainer insert(String user, CostingreaccountContainer container);
	CostingreaccountContainer update(String user, CostingreaccountContainer container);
	/**
	 * Delete needs the object id and version, not a container.
	 */
	void delete(String user, String objectid, int version);
	CostingreaccountContainer getRowByObjectID(String objectid);
	CostingreaccountContainer[] getRows(Order[] order, Criterion criterion);
}
