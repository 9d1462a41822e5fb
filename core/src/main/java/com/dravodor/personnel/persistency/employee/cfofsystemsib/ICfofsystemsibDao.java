/*
 * Declares the operations on CfofsystemsibContainer rows: initialized instance, insert, update,
 * delete by id and version, and reads by id, as an array or as a data set.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemsib;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSYSTEMSIB_T (bean {@code cfofsystemsibDao}), served by the generic DAO.
 */
public interface ICfofsystemsibDao {

	CfofsystemsibContainer getInitializedInstance();

	CfofsystemsibContainer insert(String user, CfofsystemsibContainer container);

	CfofsystemsibContainer update(String user, CfofsystemsibContainer container);

	void delete(String user, String objectid, int version);

	CfofsystemsibContainer getRowByObjectID(String objectid);

	CfofsystemsibContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Gives the rows for the same order and criterion as getRows, but as a PersistencyDataSet.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
