/*
 * Declares the operations on CfofsystemcomallContainer rows, with reads either as a container
 * array or as a data set.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemcomall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSYSTEMCOMALL_T (bean {@code cfofsystemcomallDao}), served by the generic DAO.
 */
public interface ICfofsystemcomallDao {

	CfofsystemcomallContainer getInitializedInstance();

	CfofsystemcomallContainer insert(String user, CfofsystemcomallContainer container);

	CfofsystemcomallContainer update(String user, CfofsystemcomallContainer container);

	void delete(String user, String objectid, int version);

	CfofsystemcomallContainer getRowByObjectID(String objectid);

	/**
	 * Returns the matching rows as containers, sorted by the given Order array.
	 */
	CfofsystemcomallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same order and criterion as getRows but returns a PersistencyDataSet instead of a
	 * container array.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
