/*
 * Declares single-row insert, update, delete and lookup for EevbluallContainer, plus one filtered,
 * ordered read returned either as a container array or as a PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.employee.eevbluall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to the view EEVBLUALL_V (bean {@code eevbluallDao}), served by the generic DAO.
 */
public interface IEevbluallDao {

	EevbluallContainer getInitializedInstance();

	EevbluallContainer insert(String user, EevbluallContainer container);

	EevbluallContainer update(String user, EevbluallContainer container);

	void delete(String user, String objectid, int version);

	EevbluallContainer getRowByObjectID(String objectid);

	EevbluallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
