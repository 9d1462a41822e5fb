/*
 * Declares data access for CfofentryallContainer rows. It offers the same create, insert, update,
 * delete and read methods as ICfofentryDao, plus getDataSet, which returns the rows for an Order
 * and Criterion as a PersistencyDataSet rather than an array.
 */
package com.dravodor.personnel.persistency.employee.cfofentryall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFENTRYALL_T (bean {@code cfofentryallDao}), served by the generic DAO.
 */
public interface ICfofentryallDao {

	CfofentryallContainer getInitializedInstance();

	CfofentryallContainer insert(String user, CfofentryallContainer container);

	CfofentryallContainer update(String user, CfofentryallContainer container);

	void delete(String user, String objectid, int version);

	CfofentryallContainer getRowByObjectID(String objectid);

	CfofentryallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same Order array and Criterion as getRows, but returns a PersistencyDataSet
	 * instead of a container array, for callers that consume that type.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
