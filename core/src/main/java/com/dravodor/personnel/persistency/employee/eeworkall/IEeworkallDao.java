/*
 * Declares single-row insert, update, delete and lookup for EeworkallContainer, plus one filtered,
 * ordered read returned either as a container array or as a PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.employee.eeworkall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEWORKALL_T (bean {@code eeworkallDao}), served by the generic DAO.
 */
public interface IEeworkallDao {

	EeworkallContainer getInitializedInstance();

	EeworkallContainer insert(String user, EeworkallContainer container);

	EeworkallContainer update(String user, EeworkallContainer container);

	void delete(String user, String objectid, int version);

	EeworkallContainer getRowByObjectID(String objectid);

	EeworkallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
