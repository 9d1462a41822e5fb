/*
 * Declares the full operation set for SCALEPAYMENTTP_T rows: a fresh instance, insert and update
 * with a user string, delete by id and version or by criterion, lookup, ordered reads, a long
 * count and an existence check.
 */
package com.dravodor.personnel.persistency.employee.scalepaymenttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to SCALEPAYMENTTP_T (bean {@code scalepaymenttpDao}), served by the generic DAO.
 */
public interface IScalepaymenttpDao {

	ScalepaymenttpContainer getInitializedInstance();
	ScalepaymenttpContainer insert(String user, ScalepaymenttpContainer container);
	ScalepaymenttpContainer update(String user, ScalepaymenttpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	ScalepaymenttpContainer getRowByObjectID(String objectid);
	ScalepaymenttpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
