/*
 * Declares single-row create, update, delete and lookup plus ordered multi-row reads for tax
 * percentage rows; each write takes a user string, and reads return typed container arrays.
 */
package com.dravodor.personnel.persistency.employee.percentoftax;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PERCENTOFTAX_T (bean {@code percentoftaxDao}), served by the generic DAO.
 */
public interface IPercentoftaxDao {

	PercentoftaxContainer getInitializedInstance();

	PercentoftaxContainer insert(String user, PercentoftaxContainer container);

	PercentoftaxContainer update(String user, PercentoftaxContainer container);

	void delete(String user, String objectid, int version);

	PercentoftaxContainer getRowByObjectID(String objectid);

	PercentoftaxContainer[] getRows(Order[] order, Criterion criterion);
}
