/*
 * Declares the operations on VARPAYMENTTP_T rows, the same set as IVarpaymentDao: user-stamped
 * insert and update, delete by id and version and by Criterion, lookup by id, array reads, a row
 * count and an existence check.
 */
package com.dravodor.personnel.persistency.employee.varpaymenttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to VARPAYMENTTP_T (bean {@code varpaymenttpDao}), served by the generic DAO.
 */
public interface IVarpaymenttpDao {

	VarpaymenttpContainer getInitializedInstance();
	VarpaymenttpContainer insert(String user, VarpaymenttpContainer container);
	VarpaymenttpContainer update(String user, VarpaymenttpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	VarpaymenttpContainer getRowByObjectID(String objectid);
	VarpaymenttpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
