/*
 * Declares insert, update, delete by object id and version, and lookup for SCALEPAYMENTALL_T;
 * multi-row reads come either as a PersistencyDataSet or as ScalepaymentallContainer arrays, both
 * taking an Order array and a Criterion.
 */
package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to SCALEPAYMENTALL_T (bean {@code scalepaymentallDao}), served by the generic DAO.
 */
public interface IScalepaymentallDao {

	ScalepaymentallContainer getInitializedInstance();

	ScalepaymentallContainer insert(String user, ScalepaymentallContainer container);

	ScalepaymentallContainer update(String user, ScalepaymentallContainer container);

	void delete(String user, String objectid, int version);

	ScalepaymentallContainer getRowByObjectID(String objectid);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	ScalepaymentallContainer[] getRows(Order[] order, Criterion criterion);
}
