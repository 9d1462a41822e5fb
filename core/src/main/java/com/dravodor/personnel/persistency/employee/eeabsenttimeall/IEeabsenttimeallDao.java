/*
 * Declares view operations on EeabsenttimeallContainer rows, including insert, update and delete,
 * with reads as a container array or a data set.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to the view EEABSENTTIMEALL_V (bean {@code eeabsenttimeallDao}), served by the generic DAO.
 */
public interface IEeabsenttimeallDao {

	EeabsenttimeallContainer getInitializedInstance();

	EeabsenttimeallContainer insert(String user, EeabsenttimeallContainer container);

	EeabsenttimeallContainer update(String user, EeabsenttimeallContainer container);

	/**
	 * Delete takes the object id and its int version; the user name comes first.
	 */
	void delete(String user, String objectid, int version);

	EeabsenttimeallContainer getRowByObjectID(String objectid);

	EeabsenttimeallContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same order and criterion as getRows but returns a PersistencyDataSet.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
