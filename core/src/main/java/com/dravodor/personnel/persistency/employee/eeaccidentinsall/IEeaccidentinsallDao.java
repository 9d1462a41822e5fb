/*
 * Declares the operations on EeaccidentinsallContainer view rows, including insert, update and
 * delete, with reads as a container array or a data set.
 */
package com.dravodor.personnel.persistency.employee.eeaccidentinsall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to the view EEACCIDENTINSALL_V (bean {@code eeaccidentinsallDao}), served by the generic DAO.
 */
public interface IEeaccidentinsallDao {

	EeaccidentinsallContainer getInitializedInstance();

	EeaccidentinsallContainer insert(String user, EeaccidentinsallContainer container);

	EeaccidentinsallContainer update(String user, EeaccidentinsallContainer container);

	/**
	 * Takes the object id and its int version after the user name.
	 */
	void delete(String user, String objectid, int version);

	EeaccidentinsallContainer getRowByObjectID(String objectid);

	/**
	 * Sorts by the Order array and filters by the Criterion.
	 */
	EeaccidentinsallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same arguments as getRows but returns a PersistencyDataSet.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
