/*
 * Declares the operations on CfofsystemsiallContainer rows, offering reads both as a container
 * array and as a data set.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemsiall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSYSTEMSIALL_T (bean {@code cfofsystemsiallDao}), served by the generic DAO.
 */
public interface ICfofsystemsiallDao {

	CfofsystemsiallContainer getInitializedInstance();

	CfofsystemsiallContainer insert(String user, CfofsystemsiallContainer container);

	CfofsystemsiallContainer update(String user, CfofsystemsiallContainer container);

	void delete(String user, String objectid, int version);

	CfofsystemsiallContainer getRowByObjectID(String objectid);

	/**
	 * Sorts by the Order array and filters by the Criterion, returning containers.
	 */
	CfofsystemsiallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same arguments as getRows but returns a PersistencyDataSet instead of containers.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
