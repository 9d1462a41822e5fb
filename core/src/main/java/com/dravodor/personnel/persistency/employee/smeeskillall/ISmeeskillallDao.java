/*
 * Declares the operations on SMEESKILLALL_T rows. Writes name the acting user, and reads return
 * one container by object id or, selected by Criterion and Order, a data set or a typed array.
 */
package com.dravodor.personnel.persistency.employee.smeeskillall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to SMEESKILLALL_T (bean {@code smeeskillallDao}), served by the generic DAO.
 */
public interface ISmeeskillallDao {

	SmeeskillallContainer getInitializedInstance();

	SmeeskillallContainer insert(String user, SmeeskillallContainer container);

	SmeeskillallContainer update(String user, SmeeskillallContainer container);

	/**
	 * Removing a row needs its version as well as its id.
	 */
	void delete(String user, String objectid, int version);

	SmeeskillallContainer getRowByObjectID(String objectid);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	SmeeskillallContainer[] getRows(Order[] order, Criterion criterion);
}
