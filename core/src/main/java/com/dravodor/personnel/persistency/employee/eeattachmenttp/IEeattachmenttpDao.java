/*
 * Declares the EEATTACHMENTTP_T operations on EeattachmenttpContainer rows, with criterion delete,
 * row count and existence test beside insert, update and reads.
 */
package com.dravodor.personnel.persistency.employee.eeattachmenttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEATTACHMENTTP_T (bean {@code eeattachmenttpDao}), served by the generic DAO.
 */
public interface IEeattachmenttpDao {

	EeattachmenttpContainer getInitializedInstance();
	EeattachmenttpContainer insert(String user, EeattachmenttpContainer container);
	EeattachmenttpContainer update(String user, EeattachmenttpContainer container);
	/**
	 * Takes the object id and its int version after the user name.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeattachmenttpContainer getRowByObjectID(String objectid);
	EeattachmenttpContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * Returns a long count of the rows for the Criterion.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
